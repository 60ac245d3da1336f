/*
 * Runs as a WorkManager job that refreshes event state: it builds one helper, launches three event
 * actions as coroutines in the helper's scope, then refreshes date formatting from the context and
 * reports success.
 */
package com.symeren.days2go.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.events2.CancelExpiredEventsAction;
import app.events2.EventWorkerHelper;
import app.events2.RestartOrCancelRunningEventsAction;
import app.events2.StartEventsAction;

import app.util.DateFormatUtils;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EventWorker extends Worker {
   @Override
   public ListenableWorker.Result doWork() {
      Context context = this.getApplicationContext();
      EventWorkerHelper helper = new EventWorkerHelper(context);
      // All three actions share one helper and its scope. They are handed over in this order:
      // start, restart-or-cancel running, cancel expired.
      BuildersKt.launch(helper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StartEventsAction(helper).run(continuation));
      BuildersKt.launch(helper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RestartOrCancelRunningEventsAction(helper).run(scope, continuation));
      BuildersKt.launch(helper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CancelExpiredEventsAction(helper).run(continuation));
      // launch returns without waiting, so this update and the success result can happen before
      // any action finishes, and a failing action does not change the result.
      DateFormatUtils.update(context);
      return ListenableWorker.Result.success();
   }

   /**
    * WorkManager's default factory builds the worker through this two-argument constructor.
    */
   public EventWorker(Context appContext, WorkerParameters workerParams) {
      super(appContext, workerParams);
   }
}
