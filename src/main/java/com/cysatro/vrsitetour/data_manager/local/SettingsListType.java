/*
 * Captures the generic type List<Settings> so that Gson can read it back through getType() despite
 * erasure.
 */
package com.cysatro.vrsitetour.data_manager.local;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.image.dao.Settings;

class SettingsListType extends TypeToken<List<Settings>> {

}
