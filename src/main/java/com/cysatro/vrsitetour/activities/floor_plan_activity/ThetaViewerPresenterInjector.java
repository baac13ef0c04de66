/*
 * Sets the four collaborators of a ThetaViewerPresenter from outside, one static method per
 * package-visible field. The presenter reads imageRepository in loadPanoramaData and
 * tourRepository in onFilesLoaded, so both must be set before loading begins.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import tours.TourRepository;

import app.remote.IdLookup;

public abstract class ThetaViewerPresenterInjector {

	public static void injectTourRepository(ThetaViewerPresenter instance, TourRepository tourRepository) {
		instance.tourRepository = tourRepository;
	}

	public static void injectImageRepository(ThetaViewerPresenter instance, IdLookup imageRepository) {
		instance.imageRepository = imageRepository;
	}

	public static void injectPanoramaUseCase(ThetaViewerPresenter instance, usecase.PanoramaUseCase panoramaUseCase) {
		instance.panoramaUseCase = panoramaUseCase;
	}

	public static void injectMarkerRepository(ThetaViewerPresenter instance, floors.MarkerRepository markerRepository) {
		instance.floorMarkerRepository = markerRepository;
	}
}
