package com.zalvirex.showroom

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (`mvn -B test -Dtest=StartCommand [-Dsteps=FILE]`): starts the app from
 * MobileApplication and the launcher against the stand-ins, prints the screen, then takes the
 * steps of the file (or of standard input with -Dsteps=-), printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    companion object {
        @JvmStatic @BeforeClass
        fun servers() = AppDriver.servers()
    }

    @Test
    fun start() {
        val app = AppDriver()
        val texts = app.start()
        val steps = System.getProperty("steps")?.let { if (it == "-") System.`in`.bufferedReader().readLines() else File(it).readLines() }
        steps.orEmpty().filter { it.isNotBlank() }.forEach { app.step(it.trim()) }
        assertTrue(app.top.javaClass.simpleName, texts.isNotEmpty())
    }
}
