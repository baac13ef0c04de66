/*
 * Gson TypeToken that captures ImagesResponse as a reflectable type.
 */
package com.cysatro.vrsitetour.data_manager.download;

import com.cysatro.vrsitetour.objects.gson.ImagesResponse;
import com.google.gson.reflect.TypeToken;

public final class ImagesResponseType extends TypeToken<ImagesResponse> {
    ImagesResponseType() {
    }
}
