/*
 * Drives each PigeonHandler call once under Robolectric with the classes from the stubs folder as
 * targets, and prints what reaches each callback instead of asserting it. Several blocks share
 * objects, so their order matters. The registrar's instance manager is read after attach and the d
 * calls. The same image reader feeds both b calls. The CameraX object gets its cameras before the
 * kind-99 m call shuts it down.
 */
package camerax.bridge

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog

/** The README's example: it plays the host's part and calls each job of PigeonHandler once. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        // Routes Robolectric's captured Log calls to standard output, so logged lines show up
        // between the printed ones.
        ShadowLog.stream = System.out
        val context = RuntimeEnvironment.getApplication()
        // The host's result object: error replies arrive through a and success replies through b,
        // each printed as it comes.
        val result = object : N2.j_2 {
            override fun a(code: String, message: String?, details: Any?) = println("error $code: $message")

            override fun b(result: Any?) = println("success $result")
        }
        // print, not println, leaves the line open so the reply printed by result completes it.
        print("a, location services usable: ")
        PigeonHandler(0, Y0.j_2(result)).a(P1.j_2(true, M1.e_2(M1.f_2(M1.g_2(true, false)))))
        // PigeonHandlerTest expects any exception given to i to come back through result's error
        // path with the ERROR_WHILE_ACQUIRING_POSITION code.
        PigeonHandler(0, n1.e_2(result)).i(Exception("no fix"))

        val registrar = B2.s_2()
        // Attaching null gives the registrar a fresh, empty instance manager, so the next line
        // reads that new manager.
        PigeonHandler(0, PigeonHandler(0, registrar)).attach(null)
        println("attach: instances ${registrar.c.instances}")
        // Identifier 1 with null strategy arguments stores a resolution selector, and the expected
        // reply is a list holding null.
        PigeonHandler(0, T2.f0_2(registrar)).d(listOf(1L, null, null, null)) { println("d 0, resolution selector: reply $it") }
        // Kind 1 stores another instance under identifier 2, so the printed keys are 1 and 2.
        PigeonHandler(1, T2.f0_2(registrar)).d(listOf(2L)) { println("d 1, instance: reply $it, instances ${registrar.c.instances.keys}") }
        PigeonHandler(1, T2.r_2 { println("g 1, answer to pigeon_newInstance: $it") }).g(listOf<Any?>(null))

        val reader = D.s0_2()
        reader.queue("frame 1")
        reader.queue("frame 2")
        // Frames 1 and 2 are both queued first; acquireLatestImage returns the last frame and
        // empties the queue, so only frame 2 can reach the consumer.
        PigeonHandler(19, i.U_2 { println("b 19, camera pipe got $it") }).b(reader)
        // Queued after the first b call, frame 3 is the only one left for the metadata reader.
        reader.queue("frame 3")
        PigeonHandler(0, x.k0_2 { println("b, metadata reader got $it") }).b(reader)

        // Version 1 callback: b creates the notes table when the file is first opened, and c makes
        // upgrades a no-op.
        val callback = object : L0.a_2(1) {
            override fun b(db: SQLiteDatabase) = db.execSQL("CREATE TABLE notes (text TEXT)")

            override fun c(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        (PigeonHandler(0, context).c(L0.b_2("notes.db", callback)) as SQLiteOpenHelper).writableDatabase.use {
            println("c, database opened at ${it.path}")
        }
        // An empty database name is expected to throw IllegalArgumentException, as
        // PigeonHandlerTest also asserts.
        try {
            PigeonHandler(0, context).c(L0.b_2("", callback))
        } catch (e: IllegalArgumentException) {
            println("c, empty name refused: ${e.message}")
        }

        // StringBuilder has a public no-argument constructor, so h yields an empty StringBuilder.
        println("h 21, through the constructor: " + PigeonHandler(21, StringBuilder::class.java.getConstructor()).h()?.javaClass)
        // Kind 0 takes a Class rather than a Constructor; the tests show it builds objects without
        // running any constructor.
        println("h, without a constructor: " + PigeonHandler(0, Example::class.java).h()?.javaClass)

        // Executor tasks run inline, so the release has happened and the future is done by the
        // time m returns.
        val source = X.d_2 { it.run() }
        println("m 13, released: ${b1.J_2.m(PigeonHandler(13, source)).done && source.released}")
        val job = Job()
        val jobFuture = b1.J_2.m(PigeonHandler(17, t3.o0_2(job)))
        // The future stays undone until this line, because it follows the job's completion.
        job.complete()
        println("m 17, done with the job: ${jobFuture.done}")
        val manager = context.getSystemService(CameraManager::class.java)!!
        val hook = t3.r_2()
        val cameraX = x.x_2(PigeonHandler(0, hook), context) { it.run() }
        // Each id is registered with the shadow CameraManager and also given a camera in the
        // repository map b, so presence lists both and shutdown has two cameras to release.
        for (id in listOf("0", "1")) {
            shadowOf(manager).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics())
            cameraX.a_3.b[id] = D.G_2()
        }
        // Dispatchers.Unconfined starts work on the calling thread, so the value can be read as
        // soon as m returns.
        val presence = i.I_2(CoroutineScope(Dispatchers.Unconfined), manager)
        println("m 18, camera ids: ${b1.J_2.m(PigeonHandler(18, presence)).value}")
        val shutdown = b1.J_2.m(PigeonHandler(99, cameraX))
        // After shutdown the camera map is expected to be empty, and the hook's deferred complete.
        println("m, CameraX shut down: ${shutdown.done}, cameras left ${cameraX.a_3.b.size}")
        println("f, shutdown hook completed: ${hook.deferred.isCompleted}")

        val owner = U.J_2()
        PigeonHandler(0, owner).e(x.l_2())
        println("e, latest value kept: ${owner.u != null}")
        val control = b0.A_2()
        // Update 3 is applied, so asking about update 2 gives true, matching the applied >= id
        // comparison in b0.A_2.n.
        control.applied = 3L
        println("apply_2, session update 2 applied: ${PigeonHandler(0, control).apply_2(2L)}")
    }
}
