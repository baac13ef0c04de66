package app.cache.impl;

import app.cache.Cache;

/**
 * The default Cache of app/di3.
 */
public class DefaultCache implements Cache {
}
