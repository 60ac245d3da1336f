/*
 * Checks asInterface's three outcomes: null for null, the stub itself for a local stub, and an
 * ObjectWrapperProxy around any other binder, whose asBinder returns that same binder. Robolectric
 * supplies a working Binder.
 */
package app.dynamic

import android.os.Binder
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObjectWrapperStubTest {
    @Test
    fun asInterfaceGivesLocalStubOrProxy() {
        assertNull(IObjectWrapper.ObjectWrapperStub.asInterface(null))
        val stub = object : IObjectWrapper.ObjectWrapperStub() {}
        assertSame(stub, IObjectWrapper.ObjectWrapperStub.asInterface(stub))
        val remote = Binder()
        val proxy = IObjectWrapper.ObjectWrapperStub.asInterface(remote)
        assertTrue(proxy is ObjectWrapperProxy)
        assertSame(remote, proxy.asBinder())
    }
}
