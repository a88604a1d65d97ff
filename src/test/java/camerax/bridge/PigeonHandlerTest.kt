/*
 * Checks each PigeonHandler entry point against the classes of the stubs folder under Robolectric,
 * one behaviour per test. Results from the N2.j_2 object and from callbacks go into the shared
 * replies list in call order, so assertions index it by position. ShadowLog reads logged messages
 * back by tag. JUnit makes a new instance for every test method, so replies starts empty each
 * time.
 */
package camerax.bridge

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.hardware.camera2.CameraManager
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class PigeonHandlerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Each entry is either a success value or a [code, message, details] list for an error, so one
     * list records both outcomes in order.
     */
    private val replies = ArrayList<Any?>()

    private val result = object : N2.j_2 {
        override fun a(code: String, message: String?, details: Any?) {
            replies.add(listOf(code, message, details))
        }

        override fun b(result: Any?) {
            replies.add(result)
        }
    }

    /**
     * Pairs each message logged under tag with its level, such as Log.ERROR, so whole expected
     * lists can be compared.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg to it.type }

    @Test
    fun dartCreatesInstancesOnceEachIdentifier() {
        val registrar = B2.s_2()
        val api = T2.f0_2(registrar)
        // Identifier 1 with all strategy arguments null builds a resolution selector.
        PigeonHandler(0, api).d(listOf(1L, null, null, null)) { replies.add(it) }
        PigeonHandler(1, api).d(listOf(2L)) { replies.add(it) }
        // Reuses identifier 1. This is expected to fail with IllegalArgumentException, the
        // exception T2.g_2.a raises when putIfAbsent finds the identifier taken.
        PigeonHandler(0, api).d(listOf(1L, null, Q.c_2(), null)) { replies.add(it) }

        val selector = registrar.c.instances[1L] as Q.b_2
        // Null strategy arguments leave the selector with Q.a_2.c as aspect ratio and no
        // resolution.
        assertSame(Q.a_2.c, selector.aspectRatio)
        assertEquals(null, selector.resolution)
        assertSame(api, (registrar.c.instances[2L] as T2.o0_2).api)
        // Each successful creation replies with a one-element list holding null.
        assertEquals(listOf(null), replies[0])
        assertEquals(listOf(null), replies[1])
        val error = replies[2] as List<*>
        // The error code is the exception's simple class name, and the details string starts with
        // the cause and stack trace.
        assertEquals("IllegalArgumentException", error[0])
        assertTrue((error[2] as String).startsWith("Cause: null, Stacktrace: "))
    }

    @Test
    fun newInstanceAnswersReachTheCallback() {
        // The same checks run for kind 1 with T2.r_2 and kind 3 with T2.s_2; only the channel name
        // in the error message differs.
        for ((kind, channel) in listOf(1 to "ResolutionStrategy", 3 to "VideoCapture")) {
            val results = ArrayList<Result<Unit>>()
            val handler = PigeonHandler(kind, if (kind == 1) T2.r_2 { results.add(it) } else T2.s_2 { results.add(it) })
            // An empty answer list counts as success.
            handler.g(listOf<Any?>())
            // A three-element answer becomes a T2.l_2 whose g, h and i hold code, message and
            // details in that order.
            handler.g(listOf("code", "message", "details"))
            // An answer that is not a list becomes a channel-error whose message names the
            // pigeon_newInstance channel.
            handler.g("no list")

            assertTrue(results[0].isSuccess)
            val error = results[1].exceptionOrNull() as T2.l_2
            assertEquals(listOf("code", "message", "details"), listOf(error.g, error.h, error.i))
            val channelError = results[2].exceptionOrNull() as T2.l_2
            assertEquals("channel-error", channelError.g)
            assertTrue(channelError.h!!.contains(".$channel.pigeon_newInstance"))
        }
    }

    @Test
    fun attachGivesTheRegistrarAnInstanceManager() {
        val registrar = B2.s_2()
        val manager = T2.g_2()
        val handler = PigeonHandler(0, PigeonHandler(0, registrar))
        handler.attach(manager)
        // After attach, instances created through the registrar land in the manager that was
        // passed in.
        PigeonHandler(1, T2.f0_2(registrar)).d(listOf(7L)) {}
        assertTrue(manager.instances[7L] is T2.o0_2)

        // Attaching null swaps in a new, empty manager instead of clearing the old one, like the
        // ?: fallback in T2.l0_2.b.
        handler.attach(null)
        assertTrue(registrar.c !== manager && registrar.c.instances.isEmpty())
    }

    @Test
    fun locationServicesCheckAnswersTheResult() {
        val holder = Y0.j_2(result)
        val handler = PigeonHandler(0, holder)
        // Expected replies, in order: true when the second states flag is set; false when that
        // flag is clear or the states are null; and the disabled error for a failed task or a null
        // response.
        handler.a(P1.j_2(true, M1.e_2(M1.f_2(M1.g_2(false, true)))))
        handler.a(P1.j_2(true, M1.e_2(M1.f_2(M1.g_2(false, false)))))
        handler.a(P1.j_2(true, M1.e_2(M1.f_2(null))))
        handler.a(P1.j_2(false, null))
        handler.a(P1.j_2(true, null))

        // The error reply lists code, message and details; the message comes from i.C_2 for code
        // 3, and details are null.
        val disabled = listOf("LOCATION_SERVICES_DISABLED", i.C_2.a(3), null)
        assertEquals(listOf(true, false, false, disabled, disabled), replies)
    }

    @Test
    fun lastKnownLocationFailureReportsTheError() {
        PigeonHandler(0, n1.e_2(result)).i(IllegalStateException())
        assertEquals(listOf(listOf("ERROR_WHILE_ACQUIRING_POSITION", i.C_2.a(2), null)), replies)
        // The log message is compared word for word, so rewording it breaks this test.
        assertEquals(listOf("Error trying to get last the last known GPS location" to Log.ERROR), logged("Geolocator"))
    }

    @Test
    fun cameraPipeGetsTheNewestFrameOnly() {
        val reader = D.s0_2()
        val handler = PigeonHandler(19, i.U_2 { replies.add(it) })
        reader.queue("old")
        reader.queue("new")
        // The first b gets only "new", because acquireLatestImage returns the last frame and
        // empties the queue. The second b finds nothing and adds no reply.
        handler.b(reader)
        handler.b(reader)
        assertEquals(listOf<Any?>("new"), replies)

        // After close, acquireLatestImage throws IllegalStateException through check. The next
        // call must log it under CXCP at ERROR level rather than let it escape.
        reader.close()
        handler.b(reader)
        assertEquals(listOf("Failed to acquire latest image" to Log.ERROR), logged("CXCP"))
    }

    @Test
    fun metadataReaderHandsOnTheAnnouncedImage() {
        val reader = D.s0_2()
        val processor = x.k0_2 { replies.add(it) }
        reader.queue("frame")
        PigeonHandler(0, processor).b(reader)
        assertEquals(listOf<Any?>("frame"), replies)
        // k0_2.h hands on images only while i is positive and lowers i once per image, so i back
        // at 0 means every announced image was taken.
        assertEquals(0, processor.i)
    }

    @Test
    fun openHelperLiesInTheNoBackupDirectory() {
        val callback = object : L0.a_2(1) {
            override fun b(db: SQLiteDatabase) = db.execSQL("CREATE TABLE jobs (id INTEGER)")

            override fun c(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // The path assertion expects the file under noBackupFilesDir, where M0.h_2 puts it when
        // its no-backup flag is true.
        val handler = PigeonHandler(0, context)
        (handler.c(L0.b_2("jobs.db", callback)) as SQLiteOpenHelper).writableDatabase.use { db ->
            assertEquals(File(context.noBackupFilesDir, "jobs.db").path, db.path)
            // Finding the jobs table in sqlite_master shows the callback's b ran when the file was
            // first opened.
            db.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", arrayOf("jobs")).use { assertTrue(it.moveToFirst()) }
        }

        // An empty name is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { handler.c(L0.b_2("", callback)) }
    }

    /**
     * Its initializer always throws, so any call to its constructor fails.
     */
    class Throwing {
        init {
            throw IllegalStateException("no")
        }
    }

    /**
     * Has no no-argument constructor, so an instance can only come from allocation without a
     * constructor.
     */
    class NoDefault(val value: String)

    @Test
    fun constructorMakesInstancesOrExplainsWhy() {
        assertTrue(PigeonHandler(21, StringBuilder::class.java.getConstructor()).h() is StringBuilder)
        /**
         * A failing constructor is wrapped in a RuntimeException that names the constructor and
         * keeps the original exception as its cause.
         */
        val failed = assertThrows(RuntimeException::class.java) { PigeonHandler(21, Throwing::class.java.getConstructor()).h() }
        assertTrue(failed.message!!.startsWith("Failed to invoke constructor '"))
        assertTrue(failed.cause is IllegalStateException)

        /**
         * value is null despite its non-null type, which shows NoDefault's constructor never ran.
         */
        assertEquals(null, (PigeonHandler(0, NoDefault::class.java).h() as NoDefault).value)
        /**
         * java.lang.Class cannot be allocated this way, and the message suggests registering an
         * InstanceCreator.
         */
        val failed2 = assertThrows(RuntimeException::class.java) { PigeonHandler(0, Class::class.java).h() }
        assertTrue(failed2.message!!.startsWith("Unable to create instance of class java.lang.Class. Registering an InstanceCreator"))
        /**
         * Interfaces such as Runnable are refused with an AssertionError.
         */
        val refused = assertThrows(AssertionError::class.java) { PigeonHandler(0, Runnable::class.java).h() }
        assertTrue(refused.message!!.contains("Register an InstanceCreator"))
    }

    @Test
    fun audioSourceReleasesOnItsExecutor() {
        val queued = ArrayList<Runnable>()
        // Tasks sent to the source's executor wait in queued, so neither the release nor the
        // future's completion happens until they are run by hand.
        val source = X.d_2 { queued.add(it) }
        val future = b1.J_2.m(PigeonHandler(13, source))
        assertFalse(future.done || source.released)
        queued.forEach { it.run() }
        assertTrue(future.done && source.released)
    }

    @Test
    fun jobFutureCompletesWithTheJob() {
        val job = Job()
        val future = b1.J_2.m(PigeonHandler(17, t3.o0_2(job)))
        assertFalse(future.done)
        // The future completes only once the job completes.
        job.complete()
        assertTrue(future.done)
    }

    @Test
    fun presenceListsTheCameraIds() {
        val manager = context.getSystemService(CameraManager::class.java)!!
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics())
        // Unconfined runs the work on the calling thread, so the ids are ready when m returns,
        // expected in the order the cameras were added.
        val future = b1.J_2.m(PigeonHandler(18, i.I_2(CoroutineScope(Dispatchers.Unconfined), manager)))
        assertEquals(listOf("0", "1"), future.value)
    }

    @Test
    fun shutdownReleasesEveryCamera() {
        val hook = t3.r_2()
        val cameraX = x.x_2(PigeonHandler(0, hook), context, Executor { it.run() })
        // getValue forces the lazy tracker into existence; the listener and angle 90 are set so
        // the test can see them reset.
        val tracker = cameraX.o.getValue() as x.t0_2
        tracker.c.add("listener")
        tracker.d = 90
        val repository = cameraX.a_3
        repository.b["0"] = D.G_2()
        repository.b["1"] = D.G_2()

        // A direct executor and the already-done release futures of D.G_2 let the whole shutdown
        // finish inside m.
        val future = b1.J_2.m(PigeonHandler(99, cameraX))
        assertTrue(future.done && hook.deferred.isCompleted)
        // Shutdown empties the tracker's listener list and sets d back to -1.
        assertTrue(tracker.c.isEmpty() && tracker.d == -1)
        // The repository ends empty with d and e null, the same state A0.h_2.run leaves once set c
        // is empty.
        assertTrue(repository.b.isEmpty() && repository.c.isEmpty() && repository.d == null && repository.e == null)
    }

    @Test
    fun shutdownWithNoCamerasWaitsOnlyForAPendingOne() {
        val cameraX = x.x_2(PigeonHandler(0, t3.r_2()), context, Executor { it.run() })
        // With no cameras, the future is done at once and the lazy rotation tracker is never
        // created.
        assertTrue(b1.J_2.m(PigeonHandler(99, cameraX)).done)
        assertFalse(cameraX.o.a())

        // A pending release future in d holds shutdown back until pending.b completes it.
        val pending = h0.i_2()
        cameraX.a_3.d = pending
        val future = b1.J_2.m(PigeonHandler(99, cameraX))
        assertFalse(future.done)
        pending.b(null)
        assertTrue(future.done)
    }

    @Test
    fun latestValueReplacesTheLast() {
        val owner = U.J_2()
        val last = x.l_2()
        PigeonHandler(0, owner).e(x.l_2())
        // The second e replaces the first, so u holds only the latest instance.
        PigeonHandler(0, owner).e(last)
        assertSame(last, owner.u)
    }

    @Test
    fun sessionUpdateIsAppliedUpToTheCameraId() {
        val control = b0.A_2()
        control.applied = 5L
        // applied is 5, so 4 gives true and 6 gives false, matching the applied >= id comparison
        // in b0.A_2.n.
        assertEquals(listOf(true, false), listOf(4L, 6L).map { PigeonHandler(0, control).apply_2(it) })
    }
}
