/*
 * Shows a full-screen menu as a RecyclerView list of drawer items: a device-ID email entry, a
 * language picker, saved connections, password-gated settings and an about page. onCreateView
 * inflates the binding and gets a fragment-scoped ConnectViewModel, and only then does
 * onViewCreated build the item list, whose actions rely on both. Choosing a language, or a
 * connection whose access code succeeds, starts LoginActivity in a fresh task and finishes the
 * current activity. Settings and the connection manager open only after the password dialog
 * reports a correct entry.
 */
package com.pellenex.smartbutler.Login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.LogBook.EnterPasswordListener
import com.pellenex.smartbutler.MainActivity.DrawerFooter
import com.pellenex.smartbutler.MainActivity.DrawerItem
import com.pellenex.smartbutler.MainActivity.DrawerMainItem
import com.pellenex.smartbutler.MainActivity.DrawerSubItem
import com.pellenex.smartbutler.MainActivity.MenuRecyclerAdapter
import com.pellenex.smartbutler.MainActivity.SectionDivider
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.Utils.LocaleManager
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.databinding.FullscreenMenuFragmentBinding

import java.util.Locale

class FullScreenMenuFragment :Fragment(){
    private var _binding :FullscreenMenuFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() =_binding!!

    lateinit var connectViewModel: ConnectViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding= FullscreenMenuFragmentBinding.inflate(inflater, container, false)

        // ViewModelProvider(this) scopes the ViewModel to this fragment. The connection items
        // built later call it, so it must be set before onViewCreated builds the list.
        connectViewModel = ViewModelProvider(this).get(ConnectViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        initAppBar()
    }

    private fun initAppBar(){
        binding.menuBurgerIcon.setOnClickListener{
            // The burger icon closes the menu by sending a back press to the host activity.
            // Nothing happens if the fragment has no activity.
            activity?.onBackPressed()
        }
    }

    fun initRecyclerView() {
        binding.menuRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // The adapter receives a mutable copy of the items from addMenuItems.
            adapter = MenuRecyclerAdapter(addMenuItems().toMutableList())

        }


    }


    /**
     * Items come back in display order, with SectionDivider entries between groups and a
     * DrawerFooter last. Each language subitem pairs a locale code with its display name and
     * passes whatever value its callback receives on to changeLangTo. The Language and Connections
     * parents have empty actions of their own and serve only to hold their subitems.
     */
    private fun addMenuItems():List<DrawerItem>{
       return listOf(SectionDivider(),
            DrawerMainItem(iconRes = R.drawable.icn_settings, title = getString(R.string.s_SendUDIDToPELLENEX),action = {
                handleSendUDID()
           }),
            SectionDivider(),
            DrawerMainItem(iconRes = R.drawable.icn_languages,
                title = getString(R.string.s_Language), subItems =
                listOf<DrawerSubItem>(
                    DrawerSubItem(code = "en", name ="English (en)", changeLangTo = {
                     changeLangTo(it)
                }  )
            ,DrawerSubItem(code = "ar", name ="العربية (ar)", changeLangTo = {
                    changeLangTo(it)
                }  ),
            DrawerSubItem(code = "hr", name ="hrvatski jezik (hr)", changeLangTo = {
                    changeLangTo(it)
                }  ),
            DrawerSubItem(code = "az", name = "Azərbaycan (az)", changeLangTo = {
                    changeLangTo(it)
                }  ),
            DrawerSubItem(code = "cs", name ="čeština (cs)", changeLangTo = {
                changeLangTo(it)
            }  ),
            DrawerSubItem(code = "fr", name ="français (fr)", changeLangTo = {
                changeLangTo(it)
            }  ),
            DrawerSubItem(code = "ka", name ="ქართული (ka)", changeLangTo = {
                changeLangTo(it)
            }  ),
            DrawerSubItem(code = "de", name ="Deutsch (de)", changeLangTo = {
                changeLangTo(it)
            }  ),
            DrawerSubItem(code = "he", name ="עברית (he)", changeLangTo = {
                changeLangTo(it)
            }  ),
            DrawerSubItem(code = "it", name ="Italiano (it)", changeLangTo = {
                changeLangTo(it)
            } ),
            DrawerSubItem(code = "pt", name ="Português (pt)", changeLangTo = {
                changeLangTo(it)
            } ),
            DrawerSubItem(code = "ro", name ="Română (ro)", changeLangTo = {
                changeLangTo(it)
            } ),
            DrawerSubItem(code = "ru", name ="русский (ru)", changeLangTo = {
                changeLangTo(it)
            } ),
            DrawerSubItem(code = "tr", name ="Turkish (tr)", changeLangTo = {
                changeLangTo(it)
            } ),
            DrawerSubItem(code = "es", name ="Español (es)", changeLangTo = {
                changeLangTo(it)
            }  ),

        ), action = {
        }  ),

        SectionDivider(), DrawerMainItem(iconRes = R.drawable.icn_connections, title = getString(R.string.s_Connections), subItems = getConnections(),action = {


        }), DrawerMainItem(iconRes = R.drawable.icn_settings, title = getString(R.string.s_Settings), action = {
               val frag= fragmentManager ?: return@DrawerMainItem
                NavigationManger.openPasswordDialog(frag, false, object : EnterPasswordListener {
                    // Settings opens only after the password dialog accepts the entry, and
                    // cancelling leaves the menu as it is. If fragmentManager is null, the item
                    // returns early and does nothing.
                    override fun correctPassword() {
                        NavigationManger.openSettingsFragment(frag)
                    }

                    override fun cancel() {

                    }

                })
        }), SectionDivider(), DrawerMainItem(iconRes = R.drawable.new_logo, title = getString(R.string.About_PELLENEX), action = {
           val frag= fragmentManager ?: return@DrawerMainItem
            NavigationManger.openAboutFrag(frag)
        }), SectionDivider(), DrawerFooter())

    }

    /**
     * Returns an empty list when Repository.connections is null. Otherwise it returns a leading
     * divider, one subitem per connection, and a final connection manager entry, so two saved
     * connections yield four items.
     */
    private fun getConnections() : List<DrawerItem>{
        val conns= Repository.connections
        val conMap= conns?.map { conDetails->
           val credentials= Repository.cradentials.find {
             // Stored credentials belong to a connection when their connection field equals that
             // connection's pk(). The first match found decides hasCredentials.
             it.connection == conDetails.pk()
           }
           // The title falls back to the IP when readbelDbName is null. Selecting a connection
           // first shows progress, clears the cached API info and makes this the current
           // connection. Only then is its access code checked, and the adapter refresh lets the
           // list redraw against the new current connection.
           DrawerSubItem(title = conDetails.readbelDbName ?: conDetails.ip, action = {
              ProgressViewModel.setProgressState(ProgressState.STARTED)
               Repository.apiInfo= null
              Repository.currentConnection= conDetails

               binding.menuRecyclerView.adapter?.notifyDataSetChanged()
               connectViewModel.handleAccessCode(conDetails.accessCode?: "", onCompleted = {success, con->
                if(success){
                   // On success the login flow restarts in a new task that replaces the existing
                   // one. A failed check does nothing in this callback.
                   val intent = Intent(activity, LoginActivity::class.java
                   )
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                   startActivity(intent)
                   activity?.finish()
               }


               })

           // connections with stored credentials are marked
           }, hasCredentials = credentials!=null)
        }?.toMutableList()
        conMap?.let {
            val resList= mutableListOf<DrawerItem>()
            resList.add(SectionDivider())
            resList.addAll(conMap)
            // The connection manager entry is password-gated in the same way as Settings, and it
            // is always created with hasCredentials = false.
            resList.add(DrawerSubItem(title = getString(R.string.s_ConnectionManager), action = {
               val frag= fragmentManager ?: return@DrawerSubItem
                NavigationManger.openPasswordDialog(frag, false, object : EnterPasswordListener{
                    override fun correctPassword() {
                        NavigationManger.openConnectionManager(frag)
                    }

                    override fun cancel() {

                    }

                })
            }, hasCredentials = false))


            return resList
        }?:return emptyList()
    }

    private fun changeLangTo(lang: String){
        // Read only so the log shows the language in effect before the change.
        val locale = Locale.getDefault().displayLanguage

        Log.e("LANG:", locale)
       val currentActivity =  activity
        currentActivity?.let {
            // LocaleManager applies the new language to the activity. The LoginActivity restart
            // that follows has screens build again under that locale. If the fragment has no
            // activity, no change is made at all.
            LocaleManager.setNewLocale(it, lang)

            Log.d("LANG:", Locale.getDefault().displayLanguage + " $currentActivity")
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            activity?.finish()

        }




    }
    private fun handleSendUDID(){
        val sub= "SmartButler UUID information"
        // The body lists the user's name, or a blank when no user is loaded, the UUID stored in
        // SharedPref, and the Android release and device model from Build.
        val txt= "Dear ACME Team,\n\nPlease register my device." +
                "\n\nName: ${Repository.user?.name ?: ""}"  +"\nUUID: ${SharedPref.uuid}" +
                "\nDeviceOS: Android ${Build.VERSION.RELEASE}"+
                "\nDeviceModel: ${Build.MODEL}"
        sendEmail(sub, txt)
    }

    /**
     * Builds a plain-text ACTION_SEND intent addressed to dest and lets the user pick an app
     * through a chooser. EXTRA_EMAIL expects a string array, hence arrayOf.
     */
    private fun sendEmail(subject: String, emailTxt: String , dest: String= "support@vendor.example"   ) {
        val mIntent = Intent(Intent.ACTION_SEND)
        mIntent.type = "text/plain"
        mIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(dest))
        mIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        mIntent.putExtra(Intent.EXTRA_TEXT, emailTxt)
        // Nothing is sent when the fragment has no activity.
        activity?.startActivity(Intent.createChooser(mIntent, "Share"))

    }


}
