/*
 * Sets a PanoramaDownloadPresenter's context from outside; saveImage relies on that field.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.content.Context;

public abstract class PanoramaDownloadPresenterInjector {

	public static void injectContext(PanoramaDownloadPresenter instance, Context context) {
		instance.context = context;
	}
}
