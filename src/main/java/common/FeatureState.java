package common;

/**
 * Feature switches shared by the marker screens and floor-plan modes of one project.
 */
public class FeatureState {
}
