/*
 * Stores a list of download tasks as a single JSON object string in a named SharedPreferences
 * file. saveTasks writes it asynchronously with apply, and loadTasks rebuilds the list from it.
 * clearTasks blanks the string, which loadTasks then reads as no tasks.
 */
package app.cache.json;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.sdk.core.download.downloader.Downloads.DownloadInfo;
import app.sdk.core.download.downloader.GlobalContext;
import app.util.storage.prefs.PrefsCompat;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class JsonTaskStore {

    @NonNull
    public CopyOnWriteArrayList<DownloadInfo> loadTasks(String prefName, String key) {
        CopyOnWriteArrayList<DownloadInfo> tasks = new CopyOnWriteArrayList<>();
        try {
            SharedPreferences sharedPreferences = PrefsCompat.getSharedPreferences(GlobalContext.getContext(), prefName, 0);
            String json = sharedPreferences.getString(key, "");
            // A missing key or a cleared value yields the empty list without parsing.
            if (TextUtils.isEmpty(json)) {
                return tasks;
            }
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                DownloadInfo downloadInfo = DownloadInfo.fromJson(jsonObject.optJSONObject(keys.next()));
                if (downloadInfo != null) {
                    tasks.add(downloadInfo);
                }
            }
        } catch (Exception e) {
            // Read or parse failures are swallowed, and tasks added before the failure are still
            // returned.
            e.printStackTrace();
        }
        return tasks;
    }

    public void saveTasks(String prefName, String key, CopyOnWriteArrayList<DownloadInfo> tasks) {

        if (tasks == null) return;
        // Each task is stored under its id as the JSON key
        JSONObject json = new JSONObject();
        try {
            for (DownloadInfo task : tasks) {
                // Tasks sharing an id overwrite each other, so the last one in list order wins.
                if (task != null) json.put(String.valueOf(task.id), task.toJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failed put, so the partially built object replaces the earlier
        // contents.
        PrefsCompat.getSharedPreferences(GlobalContext.getContext(), prefName, 0).edit().putString(key, json.toString()).apply();

    }

    public void clearTasks(String prefName, String key) {
        if (TextUtils.isEmpty(prefName) || TextUtils.isEmpty(key)) {
            return;
        }
        PrefsCompat.getSharedPreferences(GlobalContext.getContext(), prefName, 0).edit().putString(key, "").apply();
    }

}
