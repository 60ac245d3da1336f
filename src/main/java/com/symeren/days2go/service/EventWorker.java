package com.symeren.days2go.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.events2.CancelExpiredEventsAction;
import app.events2.EventRepository;
import app.events2.RestartOrCancelRunningEventsAction;
import app.events2.StartEventsAction;

import util.DateFormatUtils;

import z1.d_2;

public final class EventWorker extends Worker {
   @Override
   public ListenableWorker.a_2 h() {
      Context context = this.n;
      EventRepository repository = new EventRepository(context);
      // All three actions share one repository and its scope. They are handed over in this order:
      // start, restart-or-cancel running, cancel expired.
      d_2.e(repository.scope, null, null, new StartEventsAction(repository, null), 3, null);
      d_2.e(repository.scope, null, null, new RestartOrCancelRunningEventsAction(repository, null), 3, null);
      d_2.e(repository.scope, null, null, new CancelExpiredEventsAction(repository, null), 3, null);
      Context applicationContext = this.n;
      DateFormatUtils.update(applicationContext);
      // Success is returned regardless of the actions' outcomes, since nothing here waits on or
      // inspects them.
      return new ListenableWorker.a_2.c_2();
   }

   public EventWorker(Context appContext, WorkerParameters workerParams) {
      super(appContext, workerParams);
   }
}
