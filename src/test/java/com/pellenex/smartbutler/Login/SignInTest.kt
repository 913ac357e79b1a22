package com.pellenex.smartbutler.Login

import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Repository.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class SignInTest : AppTest() {
    @Test
    fun accessCodeAndLoginLandOnMainActivity() {
        val main = signIn().get()
        assertEquals("1234", Repository.apiInfo?.hotelId)
        assertNotNull(Repository.userToken)
        assertEquals(MainActivity::class.java, main.javaClass)
    }
}
