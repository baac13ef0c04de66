/*
 * Holds one floor plan marker: a fixed id, title, image URL, label and coordinates, plus a
 * selected flag that can change. Instances are created only through the nested builder.
 * fromTourItem copies a stored Marker into the builder, turns its index into the string id, and
 * falls back to the alt key of MapIcons.ADD_MARKER_ICON when the label is null or empty. equals
 * compares every field, including selected, so setSelected changes both equality and the hash code
 * of a marker already held in a hash collection.
 */
package com.cysatro.vrsitetour.activities.floor_plan_activity;

import app.image.dao.Marker;

import app.mapicons.MapIcons;

public class FloorPlanMarker {

	private final String itemId;
	private final String title;
	private final String imageUrl;
	private final String label;

	/**
	 * Boxed so the builder can leave coordinates unset; equals treats two null coordinates as
	 * equal.
	 */
	private final Double latitude;
	private final Double longitude;
	/**
	 * The only field that can change after construction.
	 */
	private boolean selected;

	public static FloorPlanMarker fromTourItem(Marker entry, boolean isSelected) {
		// Only a null or empty label is replaced; a label made of spaces is kept as it is.
		String label = (entry.getLabel() != null && !entry.getLabel().equals("")) ? entry.getLabel() : MapIcons.ADD_MARKER_ICON.getAltKey();
		// The integer index becomes the string id by concatenation, so index 7 gives the id "7".
		return new FloorPlanMarkerBuilder().setItemId("" + entry.getIndex()).setTitle(entry.getName()).setImageUrl(entry.getImageUrl()).setLabel(label).setLatitude(entry.getLatitude()).setLongitude(entry.getLongitude()).setSelected(isSelected).build();
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLabel() {
		return label;
	}

	public String getItemId() {
		return itemId;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		FloorPlanMarker other = (FloorPlanMarker) obj;
		if (itemId == null) {
			if (other.itemId != null) {
				return false;
			}
		} else if (!itemId.equals(other.itemId)) {
			return false;
		}

		if (title == null) {
			if (other.title != null) {
				return false;
			}
		} else if (!title.equals(other.title)) {
			return false;
		}
		if (imageUrl == null) {
			if (other.imageUrl != null) {
				return false;
			}
		} else if (!imageUrl.equals(other.imageUrl)) {
			return false;
		}

		if (label == null) {
			if (other.label != null) {
				return false;
			}
		} else if (!label.equals(other.label)) {
			return false;
		}

		if (latitude == null) {
			if (other.latitude != null) {
				return false;
			}
		} else if (!latitude.equals(other.latitude)) {
			return false;
		}
		if (longitude == null) {
			if (other.longitude != null) {
				return false;
			}
		} else if (!longitude.equals(other.longitude)) {
			return false;
		}
		return selected == other.selected;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	boolean isSelected() {
		return selected;
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 3 * result + ((itemId == null) ? 0 : itemId.hashCode());
		result = 3 * result + ((title == null) ? 0 : title.hashCode());
		result = 3 * result + ((imageUrl == null) ? 0 : imageUrl.hashCode());
		long temp;
		temp = Double.doubleToLongBits(latitude);
		result = 3 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(longitude);
		result = 3 * result + (int) (temp ^ (temp >>> 32));
		// A selected marker adds 0 and an unselected one adds 1, so two otherwise identical
		// markers hash to 3*r and 3*r+1.
		result = 3 * result + (selected ? 0 : 1);

		return result;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Private, so build is the only way to create a marker; each field is copied once, so changing
	 * the builder afterwards does not alter a built marker.
	 */
	private FloorPlanMarker(FloorPlanMarkerBuilder builder) {
		itemId = FloorPlanMarkerBuilder.getItemId(builder);
		title = FloorPlanMarkerBuilder.getTitle(builder);
		imageUrl = FloorPlanMarkerBuilder.getImageUrl(builder);
		label = FloorPlanMarkerBuilder.getLabel(builder);
		latitude = FloorPlanMarkerBuilder.getLatitude(builder);
		longitude = FloorPlanMarkerBuilder.getLongitude(builder);
		selected = FloorPlanMarkerBuilder.isSelected(builder);
	}

	/**
	 * Mutable builder; each setter returns the same builder so calls can be chained. Any field
	 * left unset stays null, or false for selected.
	 */
	public static final class FloorPlanMarkerBuilder {

		private String itemId;

		private String title;
		private String imageUrl;
		private String label;
		private Double latitude;
		private Double longitude;
		private boolean selected;

		public FloorPlanMarkerBuilder() {}

		public FloorPlanMarker build() {
			return new FloorPlanMarker(this);
		}

		public FloorPlanMarkerBuilder setItemId(String itemId) {
			this.itemId = itemId;
			return this;
		}

		public FloorPlanMarkerBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public FloorPlanMarkerBuilder setImageUrl(String url) {
			this.imageUrl = url;
			return this;
		}

		public FloorPlanMarkerBuilder setSelected(boolean selected) {
			this.selected = selected;
			return this;
		}

		public FloorPlanMarkerBuilder setLabel(String label) {
			this.label = label;
			return this;
		}

		public FloorPlanMarkerBuilder setLatitude(Double latitude) {
			this.latitude = latitude;
			return this;
		}

		public FloorPlanMarkerBuilder setLongitude(Double longitude) {
			this.longitude = longitude;
			return this;
		}

		/**
		 * Static readers that the marker's private constructor uses to copy the builder's fields.
		 */
		static String getItemId(FloorPlanMarkerBuilder builder) {
			return builder.itemId;
		}

		static String getTitle(FloorPlanMarkerBuilder builder) {
			return builder.title;
		}

		static String getImageUrl(FloorPlanMarkerBuilder builder) {
			return builder.imageUrl;
		}

		static boolean isSelected(FloorPlanMarkerBuilder builder) {
			return builder.selected;
		}

		static String getLabel(FloorPlanMarkerBuilder builder) {
			return builder.label;
		}

		static Double getLatitude(FloorPlanMarkerBuilder builder) {
			return builder.latitude;
		}

		static Double getLongitude(FloorPlanMarkerBuilder builder) {
			return builder.longitude;
		}
	}
}
