/*
 * PigeonHandler is one object that serves as many unrelated callback types, and it holds only two
 * values: `kind` and `target`. Methods with several behaviours branch on `kind` and cast `target`
 * to the type that branch expects, so a mismatched pair throws ClassCastException on first use.
 * Incoming channel messages go through `d`, which decodes a list, calls into `api` and always
 * wraps the outcome for `reply.g`. Channel replies go through `g`, which turns a reply list into a
 * success or failure `Result`. Asynchronous work such as shutdown or release starts in `m`, which
 * returns a label at once and completes `completer` later.
 */
package camerax.bridge

import D.r0_2
import D.s0_2
import T2.f0_2
import T2.g_2
import T2.j0_2
import T2.l0_2
import T2.l_2
import T2.o0_2
import T2.r_2
import T2.s_2
import android.content.Context
import android.util.Log
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import x.A0_2
import x.t0_2

/**
 * Shared callback implementation; [kind] selects the behaviour and [target] holds the object it acts on.
 */
class PigeonHandler(@JvmField val kind: Int, @JvmField val target: Any?) :
    O2.b_2, O2.c_2, A0_2, h0.j_2, g.a_2, L0.c_2, r0_2, x.Z_2, n2.o_2, P1.b_2, P1.c_2 {

    /**
     * Reports one boolean to `holder.h` or an error from `i.C_2` with argument 3; a failed task
     * and a successful task with a null result take the same error path.
     */
    override fun a(task: P1.j_2) {
        val successful = task.b()
        val holder = target as Y0.j_2
        if (!successful) {
            val code = i.C_2.b(3)
            val message = i.C_2.a(3)
            (holder.h as N2.j_2).a(code, message, null)
        } else {
            val response = task.a() as M1.e_2?
            if (response != null) {
                val states = response.a.b
                // False when `states` is null; for example `states.a = false` and `states.b =
                // true` give `enabled = true`, which is passed to `b`.
                val enabled = states != null && (states.a || states.b)
                (holder.h as N2.j_2).b(enabled)
            } else {
                val code = i.C_2.b(3)
                val message = i.C_2.a(3)
                (holder.h as N2.j_2).a(code, message, null)
            }
        }
    }

    override fun apply_2(input: Any?): Any? {
        // input must be a non-null Long, or the cast throws.
        val value = input as Long
        return (target as b0.A_2).n(value)
    }

    /**
     * Kind 19 takes the newest image from `reader` and passes it to `owner.c.d`, skipping a null
     * image; every other kind hands the reader to `x.k0_2` after counting the call.
     */
    override fun b(reader: s0_2?) {
        when (kind) {
            19 -> {
                val owner = target as i.U_2
                try {
                    // A null `reader` throws NullPointerException here, which the
                    // IllegalStateException handler below does not catch.
                    val image = reader!!.acquireLatestImage()
                    if (image != null) {
                        owner.c.d(image)
                    }
                } catch (e: IllegalStateException) {
                    // The message is written only when error logging is enabled for the "CXCP" tag.
                    if (G1.a_2.B("CXCP", Log.ERROR)) {
                        Log.e("CXCP", "Failed to acquire latest image")
                    }
                }
            }
            else -> {
                val processor = target as x.k0_2
                // The increment runs under the lock on `processor.g`, so it is finished before
                // `processor.h` runs and is not interleaved with other code holding that lock.
                synchronized(processor.g) {
                    processor.i++
                }
                processor.h(reader)
            }
        }
    }

    /**
     * Builds the helper from `target` as a Context and from the configuration's callback and name.
     */
    override fun c(configuration: L0.b_2): L0.d_2 {
        val context = target as Context
        val callback = configuration.c
        val name = configuration.b
        // Both null and "" are rejected before `M0.h_2` is created.
        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return M0.h_2(context, name, callback, true, true)
    }

    /**
     * Each branch decodes `message` as a list, calls `api.a_3.c.a` with `identifier`, and sends
     * one wrapped value to `reply.g`: `t.h_2.I(null)` on success or a three-item error array.
     */
    override fun d(message: Any?, reply: A1.q_2) {
        when (kind) {
            0 -> {
                val api = target as f0_2
                // These casts run outside the try, so a malformed message throws out of `d` and no
                // reply is sent.
                val list = message as List<Any?>
                val identifier = list[0] as Long
                val extension = list[1] as j0_2?
                val setting = list[2] as Q.c_2?
                val strategy = list[3] as Q.a_2?
                val wrapped = try {
                    api.a_3.c.a(identifier, Q.b_2(
                        strategy ?: Q.a_2.c,
                        setting,
                        extension))
                    t.h_2.I(null)
                } catch (e: Throwable) {
                    // An `l_2` contributes its own `g`, `h` and `i` fields; any other Throwable
                    // becomes its simple class name, its `toString()`, and a text with the cause
                    // and the full stack trace.
                    if (e is l_2) {
                        Y2.i_2.B(arrayOf<Any?>(e.g, e.h, e.i))
                    } else {
                        Y2.i_2.B(arrayOf<String>(
                            e.javaClass.simpleName,
                            e.toString(),
                            A0.c_2.i("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))))
                    }
                }
                reply.g(wrapped)
            }
            else -> {
                // Reads only element 0 and registers a new `o0_2` built from `api` under that
                // identifier; error wrapping matches the branch above.
                val api = target as f0_2
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    api.a_3.c.a(identifier, o0_2(api))
                    t.h_2.I(null)
                } catch (e: Throwable) {
                    if (e is l_2) {
                        Y2.i_2.B(arrayOf<Any?>(e.g, e.h, e.i))
                    } else {
                        Y2.i_2.B(arrayOf<String>(
                            e.javaClass.simpleName,
                            e.toString(),
                            A0.c_2.i("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))))
                    }
                }
                reply.g(wrapped)
            }
        }
    }

    /**
     * Overwrites any earlier `u` on the owner.
     */
    override fun e(value: x.l_2) {
        val owner = target as U.J_2
        owner.u = value
    }

    override fun f() {
        val job = target as t3.r_2
        job.S(Unit)
    }

    /**
     * Every kind decodes the reply the same way; only the callback type and the channel named in
     * the connection error differ. Kinds 3 to 6 cast `target` to `s_2`, while kinds 1, 2, 8 and
     * all others, including 7, cast it to `r_2`.
     */
    override fun g(reply: Any?) {
        when (kind) {
            1 -> {
                val callback = target as r_2
                if (reply is List<*>) {
                    // A list of more than one element means an error. For example, `["bad",
                    // "oops", null]` gives a failure with code "bad", message "oops" and null
                    // details. A list of zero or one element means success.
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        callback.g(Result.failure<Unit>(l_2(code, message, details)))
                    } else {
                        callback.g(Result.success(Unit))
                    }
                } else {
                    // Any non-list reply, including null, is reported as "channel-error" with
                    // empty details.
                    callback.g(Result.failure<Unit>(l_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.pigeon_newInstance'.",
                        "")))
                }
            }
            2 -> {
                val callback = target as r_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        callback.g(Result.failure<Unit>(l_2(code, message, details)))
                    } else {
                        callback.g(Result.success(Unit))
                    }
                } else {
                    callback.g(Result.failure<Unit>(l_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.UseCase.pigeon_newInstance'.",
                        "")))
                }
            }
            3 -> {
                val callback = target as s_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        callback.g(Result.failure<Unit>(l_2(code, message, details)))
                    } else {
                        callback.g(Result.success(Unit))
                    }
                } else {
                    callback.g(Result.failure<Unit>(l_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoCapture.pigeon_newInstance'.",
                        "")))
                }
            }
            4 -> {
                val callback = target as s_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        callback.g(Result.failure<Unit>(l_2(code, message, details)))
                    } else {
                        callback.g(Result.success(Unit))
                    }
                } else {
                    callback.g(Result.failure<Unit>(l_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoOutput.pigeon_newInstance'.",
                        "")))
                }
            }
            5 -> {
                val callback = target as s_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        callback.g(Result.failure<Unit>(l_2(code, message, details)))
                    } else {
                        callback.g(Result.success(Unit))
                    }
                } else {
                    callback.g(Result.failure<Unit>(l_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEvent.pigeon_newInstance'.",
                        "")))
                }
            }
            6 -> {
                val callback = target as s_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        callback.g(Result.failure<Unit>(l_2(code, message, details)))
                    } else {
                        callback.g(Result.success(Unit))
                    }
                } else {
                    callback.g(Result.failure<Unit>(l_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventFinalize.pigeon_newInstance'.",
                        "")))
                }
            }
            8 -> {
                val callback = target as r_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        callback.g(Result.failure<Unit>(l_2(code, message, details)))
                    } else {
                        callback.g(Result.success(Unit))
                    }
                } else {
                    callback.g(Result.failure<Unit>(l_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoRecordEventStart.pigeon_newInstance'.",
                        "")))
                }
            }
            else -> {
                val callback = target as r_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        callback.g(Result.failure<Unit>(l_2(code, message, details)))
                    } else {
                        callback.g(Result.success(Unit))
                    }
                } else {
                    callback.g(Result.failure<Unit>(l_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ZoomState.pigeon_newInstance'.",
                        "")))
                }
            }
        }
    }

    /**
     * Kind 21 calls a no-argument constructor. Every other kind asks `n2.t_2.a` to create an
     * instance of a Class. Failures on both paths are rethrown as RuntimeException with a
     * descriptive message.
     */
    override fun h(): Any? {
        when (kind) {
            21 -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + q2.c_2.b(constructor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // Report the exception thrown by the constructor itself
                    throw RuntimeException("Failed to invoke constructor '" + q2.c_2.b(constructor) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson " + q2.c_2.a + "). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
            else -> {
                // Any Exception from the creator is wrapped with the type name and kept as the
                // cause.
                val type = target as Class<*>
                try {
                    return n2.t_2.a.a(type)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
        }
    }

    /**
     * Logs a fixed message and then reports code 2 to the target.
     */
    override fun i(e: Exception?) {
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        (target as n1.e_2).b(2)
    }

    /**
     * `target` must itself be a PigeonHandler whose `target` is a `B2.s_2`; that inner object is
     * passed to `l0_2.b` together with `instance`.
     */
    fun attach(instance: g_2?) {
        l0_2.b(instance, (target as PigeonHandler).target as B2.s_2)
    }

    /**
     * Each branch only starts work that completes `completer` later, then returns a fixed label
     * string at once.
     */
    override fun m(completer: h0.i_2?): Any {
        when (kind) {
            13 -> {
                val audioSource = target as X.d_2
                // The release work runs on the audio source's executor `a` rather than on the
                // calling thread.
                audioSource.a.execute(U.E_2(5, audioSource, completer))
                return "AudioSource-release"
            }
            17 -> {
                val listener = B0.z_2(4, completer)
                (target as t3.o0_2).M(listener)
                return "Job.asListenableFuture"
            }
            18 -> {
                val presence = target as i.I_2
                // Starts `i.E_2` through `t3.B_2.u`, with the presence's `m` and the argument 3.
                t3.B_2.u(presence.m, null, null, i.E_2(presence, completer, null), 3)
                return "FetchData for PipeCameraPresence0"
            }
            else -> {
                // CameraX shutdown: calls `n.f()`, resets the tracker if it exists, releases every
                // camera in the repository, and completes `completer` after the shared shutdown
                // future.
                val cameraX = target as x.x_2
                cameraX.n.f()
                // `getValue()` is reached only when `o.a()` reports true. Under the tracker's
                // lock, `b` is disabled, `c` is emptied and `d` is set to -1.
                if (cameraX.o.a()) {
                    val tracker = cameraX.o.getValue() as t0_2
                    synchronized(tracker.a) {
                        tracker.b.disable()
                        tracker.c.clear()
                        tracker.d = -1
                    }
                }

                val repository: D.Q_2 = cameraX.a_3
                val shutdownFuture: V1.b_2
                // Everything inside runs under `repository.a`, so concurrent shutdowns see a
                // consistent `b`, `c` and `d`.
                synchronized(repository.a) {
                    if (repository.b.isEmpty()) {
                        // A repository with no cameras returns the stored future if there is one,
                        // otherwise `I.i_2.i`. A second shutdown therefore reuses the future from
                        // the first.
                        shutdownFuture = repository.d ?: I.i_2.i
                    } else {
                        shutdownFuture = repository.d
                            ?: b1.J_2.m(A2.a_2(2, repository))
                                .also {
                                    repository.d = it
                                }
                        // Cameras are copied into `c` before release starts. For example, with two
                        // cameras in `b`, `c` gains two entries and `release` is called twice.
                        repository.c.addAll(repository.b.values)

                        for (camera in repository.b.values) {
                            camera.release().a(A0.h_2(14, repository, camera), G1.a_2.k())
                        }
                        // Clearing `b` makes a repeated shutdown take the empty branch above.
                        repository.b.clear()
                    }
                }

                // `completer` is finished through `x.v_2` on executor `cameraX.d` once the shared
                // shutdown future completes.
                shutdownFuture.a(x.v_2(0, cameraX, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }
        }
    }
}
