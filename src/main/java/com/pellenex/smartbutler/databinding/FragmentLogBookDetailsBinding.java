/*
 * Holds direct, typed references to the views of the fragment_log_book_details layout, so callers
 * can reach each view without searching the tree again. The two inflate methods turn the layout
 * resource into a view tree and pass its root to bind. bind looks up each required child by id,
 * gives up at the first one that is absent, and otherwise hands them all to the private
 * constructor. The finished object never changes: each field is final and set once, and getRoot
 * returns the ConstraintLayout that contains them. A caller can either inflate the layout fresh or
 * bind a root that is already inflated, and both routes end in bind.
 */
package com.pellenex.smartbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenex.smartbutler.R;

/**
 * Implements ViewBinding so that generic code can ask for the root through getRoot. Every other
 * member is a public final view field, read directly rather than through a getter.
 */
public final class FragmentLogBookDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout, so a layout whose root element is another class cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and marked NonNull because bind reaches the constructor only after
   * every lookup has returned a view. On a constructed instance no field is ever null.
   */
  @NonNull
  public final TextView changeStatusBtnTxt;

  @NonNull
  public final TextView closedTitle;

  @NonNull
  public final TextView closedTxt;

  /**
   * Fields typed as plain View accept a widget of any class under their id, so bind applies no
   * narrower check to them. Fields typed TextView, ImageView and so on need the inflated view to
   * be that class or a subclass of it.
   */
  @NonNull
  public final View createdDivider;

  @NonNull
  public final TextView createdTitle;

  @NonNull
  public final TextView createdTxt;

  @NonNull
  public final View disablePhotoView;

  @NonNull
  public final View disableRemarkView;

  @NonNull
  public final View disableStatusView;

  @NonNull
  public final View dueDateDevider;

  @NonNull
  public final TextView dueDateTitle;

  @NonNull
  public final TextView dueDateTxt;

  @NonNull
  public final ImageView editDueDataArrow;

  @NonNull
  public final View firstCard;

  @NonNull
  public final View guestBg;

  /**
   * A ConstraintLayout Group draws nothing itself. A visibility set on it is applied to every view
   * it references in the layout, so changing this one field can show or hide several of the other
   * fields at once.
   */
  @NonNull
  public final Group guestGroup;

  @NonNull
  public final TextView guestTitle;

  @NonNull
  public final ImageView guestTitleImg;

  @NonNull
  public final TextView guestTxt;

  /**
   * A Guideline is never drawn and serves only as a constraint anchor for other views. bind still
   * treats it as required and fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Behaves like guestGroup: the visibility set here is pushed to the views this group lists in
   * the layout, and it can override visibility that was set directly on those views.
   */
  @NonNull
  public final Group imageGroup;

  @NonNull
  public final View initiatorDevider;

  @NonNull
  public final TextView initiatorTitle;

  @NonNull
  public final TextView initiatorTxt;

  @NonNull
  public final ImageView logbookImg;

  /**
   * Typed as ProgressBar, so a view of another class under this id makes bind throw
   * ClassCastException. An absent view instead produces the NullPointerException at the end of
   * bind.
   */
  @NonNull
  public final ProgressBar logbookImgProgress;

  @NonNull
  public final ProgressBar logbookRemarkProgress;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView noteTxt;

  @NonNull
  public final View notifiedDivider;

  @NonNull
  public final TextView notifiedTitle;

  @NonNull
  public final TextView notifiedTxt;

  /**
   * photoBtn, remarksBtn and statusBtn are typed ImageView, so an ImageButton or any other
   * ImageView subclass under their ids is accepted.
   */
  @NonNull
  public final ImageView photoBtn;

  @NonNull
  public final TextView photoBtnTxt;

  @NonNull
  public final ImageView photoIcn;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final ImageView photoTitleImg;

  @NonNull
  public final View providedDivider;

  @NonNull
  public final View providedDivider2;

  @NonNull
  public final TextView providedText;

  @NonNull
  public final TextView providedTitle;

  @NonNull
  public final View providerDevider;

  @NonNull
  public final TextView providerTimeTxt;

  @NonNull
  public final TextView providerTitle;

  @NonNull
  public final TextView providerTxt;

  @NonNull
  public final View remarkBg;

  /**
   * The only field typed ImageButton. A plain ImageView under remark_copy_btn would not satisfy
   * it, although it would satisfy the three ImageView button fields.
   */
  @NonNull
  public final ImageButton remarkCopyBtn;

  /**
   * Another ConstraintLayout Group, with the same visibility behaviour as guestGroup and
   * imageGroup.
   */
  @NonNull
  public final Group remarkGroup;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final ImageView remarkTitleImg;

  @NonNull
  public final TextView remarkTxt;

  @NonNull
  public final ImageView remarksBtn;

  @NonNull
  public final TextView remarksBtnTxt;

  @NonNull
  public final ImageView remarksIcn;

  @NonNull
  public final View secondCard;

  @NonNull
  public final View serviceDevider;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceTxt;

  @NonNull
  public final View shadeLine;

  @NonNull
  public final View shadeLine2;

  @NonNull
  public final View shadeLine3;

  @NonNull
  public final View shadeLine4;

  @NonNull
  public final ImageView statusBtn;

  @NonNull
  public final TextView statusBtnTxt;

  @NonNull
  public final View statusColorView;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final ImageView statusIcn;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView ticketText;

  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final ImageView timeIcon;

  /**
   * Private, so an instance can be obtained only through bind, directly or via inflate. The
   * parameter order must match the call in bind exactly: many neighbouring parameters share a
   * type, so swapping two would still compile but would wire the wrong view to a field.
   */
  private FragmentLogBookDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeStatusBtnTxt, @NonNull TextView closedTitle,
      @NonNull TextView closedTxt, @NonNull View createdDivider, @NonNull TextView createdTitle,
      @NonNull TextView createdTxt, @NonNull View disablePhotoView, @NonNull View disableRemarkView,
      @NonNull View disableStatusView, @NonNull View dueDateDevider, @NonNull TextView dueDateTitle,
      @NonNull TextView dueDateTxt, @NonNull ImageView editDueDataArrow, @NonNull View firstCard,
      @NonNull View guestBg, @NonNull Group guestGroup, @NonNull TextView guestTitle,
      @NonNull ImageView guestTitleImg, @NonNull TextView guestTxt, @NonNull Guideline guideline,
      @NonNull Group imageGroup, @NonNull View initiatorDevider, @NonNull TextView initiatorTitle,
      @NonNull TextView initiatorTxt, @NonNull ImageView logbookImg,
      @NonNull ProgressBar logbookImgProgress, @NonNull ProgressBar logbookRemarkProgress,
      @NonNull TextView noteTitle, @NonNull TextView noteTxt, @NonNull View notifiedDivider,
      @NonNull TextView notifiedTitle, @NonNull TextView notifiedTxt, @NonNull ImageView photoBtn,
      @NonNull TextView photoBtnTxt, @NonNull ImageView photoIcn, @NonNull TextView photoTitle,
      @NonNull ImageView photoTitleImg, @NonNull View providedDivider,
      @NonNull View providedDivider2, @NonNull TextView providedText,
      @NonNull TextView providedTitle, @NonNull View providerDevider,
      @NonNull TextView providerTimeTxt, @NonNull TextView providerTitle,
      @NonNull TextView providerTxt, @NonNull View remarkBg, @NonNull ImageButton remarkCopyBtn,
      @NonNull Group remarkGroup, @NonNull TextView remarkTitle, @NonNull ImageView remarkTitleImg,
      @NonNull TextView remarkTxt, @NonNull ImageView remarksBtn, @NonNull TextView remarksBtnTxt,
      @NonNull ImageView remarksIcn, @NonNull View secondCard, @NonNull View serviceDevider,
      @NonNull TextView serviceTitle, @NonNull TextView serviceTxt, @NonNull View shadeLine,
      @NonNull View shadeLine2, @NonNull View shadeLine3, @NonNull View shadeLine4,
      @NonNull ImageView statusBtn, @NonNull TextView statusBtnTxt, @NonNull View statusColorView,
      @NonNull View statusDivider, @NonNull ImageView statusIcn, @NonNull TextView statusTitle,
      @NonNull TextView ticketText, @NonNull TextView ticketTitle, @NonNull ImageView timeIcon) {
    // These are plain assignments with no checks. The guarantee that no field is null rests
    // entirely on bind having tested each argument first.
    this.rootView = rootView;
    this.changeStatusBtnTxt = changeStatusBtnTxt;
    this.closedTitle = closedTitle;
    this.closedTxt = closedTxt;
    this.createdDivider = createdDivider;
    this.createdTitle = createdTitle;
    this.createdTxt = createdTxt;
    this.disablePhotoView = disablePhotoView;
    this.disableRemarkView = disableRemarkView;
    this.disableStatusView = disableStatusView;
    this.dueDateDevider = dueDateDevider;
    this.dueDateTitle = dueDateTitle;
    this.dueDateTxt = dueDateTxt;
    this.editDueDataArrow = editDueDataArrow;
    this.firstCard = firstCard;
    this.guestBg = guestBg;
    this.guestGroup = guestGroup;
    this.guestTitle = guestTitle;
    this.guestTitleImg = guestTitleImg;
    this.guestTxt = guestTxt;
    this.guideline = guideline;
    this.imageGroup = imageGroup;
    this.initiatorDevider = initiatorDevider;
    this.initiatorTitle = initiatorTitle;
    this.initiatorTxt = initiatorTxt;
    this.logbookImg = logbookImg;
    this.logbookImgProgress = logbookImgProgress;
    this.logbookRemarkProgress = logbookRemarkProgress;
    this.noteTitle = noteTitle;
    this.noteTxt = noteTxt;
    this.notifiedDivider = notifiedDivider;
    this.notifiedTitle = notifiedTitle;
    this.notifiedTxt = notifiedTxt;
    this.photoBtn = photoBtn;
    this.photoBtnTxt = photoBtnTxt;
    this.photoIcn = photoIcn;
    this.photoTitle = photoTitle;
    this.photoTitleImg = photoTitleImg;
    this.providedDivider = providedDivider;
    this.providedDivider2 = providedDivider2;
    this.providedText = providedText;
    this.providedTitle = providedTitle;
    this.providerDevider = providerDevider;
    this.providerTimeTxt = providerTimeTxt;
    this.providerTitle = providerTitle;
    this.providerTxt = providerTxt;
    this.remarkBg = remarkBg;
    this.remarkCopyBtn = remarkCopyBtn;
    this.remarkGroup = remarkGroup;
    this.remarkTitle = remarkTitle;
    this.remarkTitleImg = remarkTitleImg;
    this.remarkTxt = remarkTxt;
    this.remarksBtn = remarksBtn;
    this.remarksBtnTxt = remarksBtnTxt;
    this.remarksIcn = remarksIcn;
    this.secondCard = secondCard;
    this.serviceDevider = serviceDevider;
    this.serviceTitle = serviceTitle;
    this.serviceTxt = serviceTxt;
    this.shadeLine = shadeLine;
    this.shadeLine2 = shadeLine2;
    this.shadeLine3 = shadeLine3;
    this.shadeLine4 = shadeLine4;
    this.statusBtn = statusBtn;
    this.statusBtnTxt = statusBtnTxt;
    this.statusColorView = statusColorView;
    this.statusDivider = statusDivider;
    this.statusIcn = statusIcn;
    this.statusTitle = statusTitle;
    this.ticketText = ticketText;
    this.ticketTitle = ticketTitle;
    this.timeIcon = timeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call. When the binding came from inflate without
    // attachment, this root is not yet in any parent.
    return rootView;
  }

  /**
   * Convenience form for callers with no container. It behaves like the three-argument inflate
   * called with a null parent and no attachment.
   */
  @NonNull
  public static FragmentLogBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // own layout_ attributes are not turned into params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attachToParent is true, so the call returns
    // the layout root itself rather than the parent. Passing the parent still lets the inflater
    // give the root layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_log_book_details, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand, after inflation. parent must be non-null whenever
      // attachToParent is true; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing, the root is already inside
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, provided it contains each required id with a
   * matching class and its root is a ConstraintLayout. Otherwise it throws rather than returning a
   * binding with gaps.
   */
  @NonNull
  public static FragmentLogBookDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that it survives a break and still holds the id of
    // the lookup that failed.
    int id;
    // Labelled block. Any lookup that returns null breaks out to the error path below and skips
    // the constructor. The block ends in a return, so control leaves it without returning only
    // through a break.
    missingId: {
      // id is assigned before each lookup, never after, so at any break it names exactly the view
      // that was just searched for.
      id = R.id.change_status_btn_txt;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. Its generic result is cast to the declared type at this assignment,
      // before the null check.
      TextView changeStatusBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (changeStatusBtnTxt == null) {
        break missingId;
      }

      id = R.id.closed_title;
      TextView closedTitle = ViewBindings.findChildViewById(rootView, id);
      if (closedTitle == null) {
        break missingId;
      }

      id = R.id.closed_txt;
      TextView closedTxt = ViewBindings.findChildViewById(rootView, id);
      if (closedTxt == null) {
        break missingId;
      }

      id = R.id.created_divider;
      View createdDivider = ViewBindings.findChildViewById(rootView, id);
      if (createdDivider == null) {
        break missingId;
      }

      id = R.id.created_title;
      TextView createdTitle = ViewBindings.findChildViewById(rootView, id);
      if (createdTitle == null) {
        break missingId;
      }

      id = R.id.created_txt;
      TextView createdTxt = ViewBindings.findChildViewById(rootView, id);
      if (createdTxt == null) {
        break missingId;
      }

      id = R.id.disable_photo_view;
      View disablePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (disablePhotoView == null) {
        break missingId;
      }

      id = R.id.disable_remark_view;
      View disableRemarkView = ViewBindings.findChildViewById(rootView, id);
      if (disableRemarkView == null) {
        break missingId;
      }

      id = R.id.disable_status_view;
      View disableStatusView = ViewBindings.findChildViewById(rootView, id);
      if (disableStatusView == null) {
        break missingId;
      }

      id = R.id.due_date_devider;
      View dueDateDevider = ViewBindings.findChildViewById(rootView, id);
      if (dueDateDevider == null) {
        break missingId;
      }

      id = R.id.due_date_title;
      TextView dueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTitle == null) {
        break missingId;
      }

      id = R.id.due_date_txt;
      TextView dueDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTxt == null) {
        break missingId;
      }

      id = R.id.edit_due_data_arrow;
      ImageView editDueDataArrow = ViewBindings.findChildViewById(rootView, id);
      if (editDueDataArrow == null) {
        break missingId;
      }

      id = R.id.first_card;
      View firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.guest_bg;
      View guestBg = ViewBindings.findChildViewById(rootView, id);
      if (guestBg == null) {
        break missingId;
      }

      // Worked example: if the layout had no guest_group, the 15 lookups above all succeed, id
      // becomes R.id.guest_group, this lookup returns null, and the thrown message ends with the
      // resource name of guest_group.
      id = R.id.guest_group;
      Group guestGroup = ViewBindings.findChildViewById(rootView, id);
      if (guestGroup == null) {
        break missingId;
      }

      id = R.id.guest_title;
      TextView guestTitle = ViewBindings.findChildViewById(rootView, id);
      if (guestTitle == null) {
        break missingId;
      }

      id = R.id.guest_title_img;
      ImageView guestTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (guestTitleImg == null) {
        break missingId;
      }

      id = R.id.guest_txt;
      TextView guestTxt = ViewBindings.findChildViewById(rootView, id);
      if (guestTxt == null) {
        break missingId;
      }

      // A Guideline is looked up like any other view. Because it is never drawn, its absence would
      // otherwise go unnoticed on screen; here it aborts bind.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_group;
      Group imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.initiator_devider;
      View initiatorDevider = ViewBindings.findChildViewById(rootView, id);
      if (initiatorDevider == null) {
        break missingId;
      }

      id = R.id.initiator_title;
      TextView initiatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (initiatorTitle == null) {
        break missingId;
      }

      id = R.id.initiator_txt;
      TextView initiatorTxt = ViewBindings.findChildViewById(rootView, id);
      if (initiatorTxt == null) {
        break missingId;
      }

      id = R.id.logbook_img;
      ImageView logbookImg = ViewBindings.findChildViewById(rootView, id);
      if (logbookImg == null) {
        break missingId;
      }

      id = R.id.logbook_img_progress;
      ProgressBar logbookImgProgress = ViewBindings.findChildViewById(rootView, id);
      if (logbookImgProgress == null) {
        break missingId;
      }

      id = R.id.logbook_remark_progress;
      ProgressBar logbookRemarkProgress = ViewBindings.findChildViewById(rootView, id);
      if (logbookRemarkProgress == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.note_txt;
      TextView noteTxt = ViewBindings.findChildViewById(rootView, id);
      if (noteTxt == null) {
        break missingId;
      }

      id = R.id.notified_divider;
      View notifiedDivider = ViewBindings.findChildViewById(rootView, id);
      if (notifiedDivider == null) {
        break missingId;
      }

      id = R.id.notified_title;
      TextView notifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifiedTitle == null) {
        break missingId;
      }

      id = R.id.notified_txt;
      TextView notifiedTxt = ViewBindings.findChildViewById(rootView, id);
      if (notifiedTxt == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      ImageView photoBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.photo_btn_txt;
      TextView photoBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoBtnTxt == null) {
        break missingId;
      }

      id = R.id.photo_icn;
      ImageView photoIcn = ViewBindings.findChildViewById(rootView, id);
      if (photoIcn == null) {
        break missingId;
      }

      id = R.id.photo_title;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.photo_title_img;
      ImageView photoTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleImg == null) {
        break missingId;
      }

      id = R.id.provided_divider;
      View providedDivider = ViewBindings.findChildViewById(rootView, id);
      if (providedDivider == null) {
        break missingId;
      }

      id = R.id.provided_divider2;
      View providedDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (providedDivider2 == null) {
        break missingId;
      }

      id = R.id.provided_text;
      TextView providedText = ViewBindings.findChildViewById(rootView, id);
      if (providedText == null) {
        break missingId;
      }

      id = R.id.provided_title;
      TextView providedTitle = ViewBindings.findChildViewById(rootView, id);
      if (providedTitle == null) {
        break missingId;
      }

      id = R.id.provider_devider;
      View providerDevider = ViewBindings.findChildViewById(rootView, id);
      if (providerDevider == null) {
        break missingId;
      }

      id = R.id.provider_time_txt;
      TextView providerTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (providerTimeTxt == null) {
        break missingId;
      }

      id = R.id.provider_title;
      TextView providerTitle = ViewBindings.findChildViewById(rootView, id);
      if (providerTitle == null) {
        break missingId;
      }

      id = R.id.provider_txt;
      TextView providerTxt = ViewBindings.findChildViewById(rootView, id);
      if (providerTxt == null) {
        break missingId;
      }

      id = R.id.remark_bg;
      View remarkBg = ViewBindings.findChildViewById(rootView, id);
      if (remarkBg == null) {
        break missingId;
      }

      // The view found here must be an ImageButton. A plain ImageView under this id fails with
      // ClassCastException at the assignment, before the null check can run.
      id = R.id.remark_copy_btn;
      ImageButton remarkCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (remarkCopyBtn == null) {
        break missingId;
      }

      id = R.id.remark_group;
      Group remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.remark_title;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.remark_title_img;
      ImageView remarkTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleImg == null) {
        break missingId;
      }

      id = R.id.remark_txt;
      TextView remarkTxt = ViewBindings.findChildViewById(rootView, id);
      if (remarkTxt == null) {
        break missingId;
      }

      id = R.id.remarks_btn;
      ImageView remarksBtn = ViewBindings.findChildViewById(rootView, id);
      if (remarksBtn == null) {
        break missingId;
      }

      id = R.id.remarks_btn_txt;
      TextView remarksBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (remarksBtnTxt == null) {
        break missingId;
      }

      id = R.id.remarks_icn;
      ImageView remarksIcn = ViewBindings.findChildViewById(rootView, id);
      if (remarksIcn == null) {
        break missingId;
      }

      id = R.id.second_card;
      View secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.service_devider;
      View serviceDevider = ViewBindings.findChildViewById(rootView, id);
      if (serviceDevider == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.service_txt;
      TextView serviceTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceTxt == null) {
        break missingId;
      }

      // The lookups run in a fixed order. That order decides only which id is reported when
      // several views are missing: the first missing one in this sequence is the one named.
      id = R.id.shade_line;
      View shadeLine = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine == null) {
        break missingId;
      }

      id = R.id.shade_line_2;
      View shadeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine2 == null) {
        break missingId;
      }

      id = R.id.shade_line_3;
      View shadeLine3 = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine3 == null) {
        break missingId;
      }

      id = R.id.shade_line_4;
      View shadeLine4 = ViewBindings.findChildViewById(rootView, id);
      if (shadeLine4 == null) {
        break missingId;
      }

      id = R.id.status_btn;
      ImageView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.status_btn_txt;
      TextView statusBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusBtnTxt == null) {
        break missingId;
      }

      id = R.id.status_color_view;
      View statusColorView = ViewBindings.findChildViewById(rootView, id);
      if (statusColorView == null) {
        break missingId;
      }

      id = R.id.status_divider;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.status_icn;
      ImageView statusIcn = ViewBindings.findChildViewById(rootView, id);
      if (statusIcn == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.ticket_text;
      TextView ticketText = ViewBindings.findChildViewById(rootView, id);
      if (ticketText == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means all of the views were found and
      // matched their declared types.
      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      // Nothing checks the root's class before this cast, so a root of another class fails here
      // with ClassCastException even though every child was found. The arguments follow the
      // constructor's parameter order one for one.
      return new FragmentLogBookDetailsBinding((ConstraintLayout) rootView, changeStatusBtnTxt,
          closedTitle, closedTxt, createdDivider, createdTitle, createdTxt, disablePhotoView,
          disableRemarkView, disableStatusView, dueDateDevider, dueDateTitle, dueDateTxt,
          editDueDataArrow, firstCard, guestBg, guestGroup, guestTitle, guestTitleImg, guestTxt,
          guideline, imageGroup, initiatorDevider, initiatorTitle, initiatorTxt, logbookImg,
          logbookImgProgress, logbookRemarkProgress, noteTitle, noteTxt, notifiedDivider,
          notifiedTitle, notifiedTxt, photoBtn, photoBtnTxt, photoIcn, photoTitle, photoTitleImg,
          providedDivider, providedDivider2, providedText, providedTitle, providerDevider,
          providerTimeTxt, providerTitle, providerTxt, remarkBg, remarkCopyBtn, remarkGroup,
          remarkTitle, remarkTitleImg, remarkTxt, remarksBtn, remarksBtnTxt, remarksIcn, secondCard,
          serviceDevider, serviceTitle, serviceTxt, shadeLine, shadeLine2, shadeLine3, shadeLine4,
          statusBtn, statusBtnTxt, statusColorView, statusDivider, statusIcn, statusTitle,
          ticketText, ticketTitle, timeIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException with the resource name appended. The caller
    // never receives a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
