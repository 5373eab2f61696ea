/*
 * A foreground service that listens for call-state changes and opens CallFormActivity for each
 * CallLog that CallHelper hands back. onCreate posts an ongoing notification and registers the
 * listener, and onDestroy unregisters it. The START and STOP actions in onStartCommand switch the
 * shared running flag, its LiveData mirror and a partial wake lock. When the task is swiped away,
 * an alarm restarts the service with START one second later.
 */
package lt.evtaro.customerlib.calls.telephony

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import call.CallHelper
import call.CallStateListener
import lt.evtaro.customerlib.calls.CallFormActivity
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.call.CallLog
import base.AppContextHolder

class CallService : Service() {

    companion object {
        /**
         * Written only by onStartCommand: START sets it and STOP clears it, so a repeated START
         * does not acquire a second wake lock.
         */
        var running = false
            private set

        /**
         * Starts as false because it copies running when the companion is initialised. Every later
         * change to running is mirrored here with setValue, which is allowed because
         * onStartCommand runs on the main thread.
         */
        val runningState = MutableLiveData(running)
    }

    private var telephonyManager: TelephonyManager? = null
    /**
     * Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK. The innerId is
     * what CallFormActivity reads back to load the record.
     */
    private val callLogListener: (CallLog) -> Unit = {
        val intent = Intent(this, CallFormActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("inner_id", it.innerId)
        startActivity(intent)
    }
    /**
     * The same instance is passed to listen in onCreate and in onDestroy, so LISTEN_NONE detaches
     * exactly the listener that was registered.
     */
    private val phoneStateListener =
        CallStateListener(CallHelper(callLogListener))
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Lifecycle methods
     */

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(AppContextHolder.context)
            val channel = NotificationChannel(
                "call_service_channel",
                AppContextHolder.context.getString(R.string.title_call_service_name),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            channel.description = AppContextHolder.context.getString(R.string.title_call_service_desc)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel)
            }
        }
        val notification = NotificationCompat.Builder(AppContextHolder.context, "call_service_channel")
            .setSmallIcon(R.drawable.ic_phone)
            .setContentTitle(AppContextHolder.context.getString(R.string.title_call_service_name))
            .setContentText(AppContextHolder.context.getString(R.string.title_call_service_desc))
            .setOngoing(true)
            .build()
        // On O and later, the channel created above must exist before this call. Notification id 1
        // is nonzero, as startForeground requires.
        startForeground(1, notification)

        telephonyManager =
            AppContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a sticky restart the intent can be null. The resulting null action falls into the
        // empty branch and leaves the state unchanged.
        intent?.action.let {
            when (it) {
                Action.START.name -> {
                    if (!running) {
                        running = true
                        runningState.value = true
                        wakeLock =
                            (getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                                newWakeLock(
                                    PowerManager.PARTIAL_WAKE_LOCK,
                                    "CallService::lock"
                                ).apply {
                                    // Acquired without a timeout, so the lock stays held until a
                                    // STOP action releases it.
                                    acquire()
                                }
                            }
                    }
                }
                Action.STOP.name -> {
                    // Any exception while releasing the lock or stopping is swallowed, and running
                    // is still cleared afterwards.
                    try {
                        if (wakeLock?.isHeld == true) {
                            wakeLock?.release()
                        }
                        stopForeground(true)
                        stopSelf()
                    } catch (e: Exception) {
                    }
                    running = false
                    runningState.value = false
                }
                else -> {
                }
            }
        }
        //make sure service always restarts
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
    }

    /**
     * Runs when the user swipes the app's task away; it schedules a START intent instead of
     * restarting the service directly.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        val restartServiceIntent = Intent(applicationContext, CallService::class.java)
        restartServiceIntent.setPackage(packageName)
        // the restarted service is told to track again
        restartServiceIntent.action = Action.START.name

        // A one-shot service intent fired one second after the task is swiped away, restarting the
        // service.
        // from O on the alarm has to start it as a foreground service (it calls startForeground)
        val restartServicePendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) PendingIntent.getForegroundService(
            this, 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        ) else PendingIntent.getService(
            this, 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        applicationContext.getSystemService(Context.ALARM_SERVICE)

        val alarmService = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // ELAPSED_REALTIME does not wake the device, so on a sleeping device the restart fires at
        // the first wake-up after the one-second delay.
        alarmService.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,
            restartServicePendingIntent
        )
    }

    enum class Action {
        START,
        STOP
    }
}
