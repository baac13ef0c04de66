/*
 * Turns the final CommandError into the worker result: failure when isSuccess is false, otherwise
 * success carrying extra under converted_file_url_key.
 */
package com.cysatro.vrsitetour.workmanager

import androidx.work.Data
import androidx.work.ListenableWorker

import camera.CommandError

internal object ConvertResultMapper : (CommandError) -> ListenableWorker.Result {
    override fun invoke(convertVideoResponse: CommandError): ListenableWorker.Result {
        if (!convertVideoResponse.isSuccess) {
            return ListenableWorker.Result.failure()
        }

        return convertVideoResponse.run {
            val outputData = Data.Builder()
                .putString("converted_file_url_key", extra)
                .build()

            ListenableWorker.Result.success(outputData)
        }
    }
}
