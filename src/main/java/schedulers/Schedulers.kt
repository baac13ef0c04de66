package schedulers

import io.reactivex.Scheduler

/** The io scheduler, see rx.Schedulers. */
fun ioScheduler(): Scheduler = rx.Schedulers.io()

/** The main-thread scheduler, see rx.Schedulers. */
fun mainThreadScheduler(): Scheduler = rx.Schedulers.mainThread()
