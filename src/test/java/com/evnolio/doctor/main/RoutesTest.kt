/*
 * Checks the deer route group table against the manifest. It loads the group's RouteMeta entries
 * into a map and expects 17 of them. It then navigates each path and compares the started
 * activity's class with the route's destination, and checks that the package manager resolves that
 * intent.
 */
package com.evnolio.doctor.main

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$deer`
import com.evnolio.doctor.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The committed route table: each of its 17 routes starts its screen, which the manifest declares. */
class RoutesTest : AppTestBase() {
    @Test
    fun everyRouteOpensItsDeclaredScreen() {
        val routes = HashMap<String, RouteMeta>().also { `ARouter$$Group$$deer`().loadInto(it) }
        assertEquals(17, routes.size)
        val app = RuntimeEnvironment.getApplication()
        for ((path, meta) in routes) {
            ARouter.getInstance().build(path).navigation()
            // nextStartedActivity takes the intent off the shadow application's queue, so each
            // pass of the loop sees only the screen its own navigation started.
            val intent = shadowOf(app).nextStartedActivity
            // Each assertion is given the path as its message, so a failure names the route that
            // broke.
            assertEquals(path, meta.destination.name, intent?.component?.className)
            assertNotNull(path, app.packageManager.resolveActivity(intent, 0))
        }
    }
}
