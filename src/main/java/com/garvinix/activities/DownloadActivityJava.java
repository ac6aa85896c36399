/*
 * Keeps downloads running across screen changes. Running tasks sit in a static map keyed by row
 * position and run on a shared cached pool, while the static shown field points at the visible
 * instance, set in onStart and cleared in onStop. Each task writes its status and progress to the
 * database and posts the same values to the main thread, where the shown instance patches its row.
 * onStart reloads the shared list from the database and starts every queued row that has no task;
 * the adapter's buttons call start, cancel, delete and install.
 */
package com.garvinix.activities;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvinix.adapters.DownloadsAdapter;
import com.garvinix.database.GarviNixDB;
import com.garvinix.databinding.ActivityDownloadBinding;
import com.garvinix.models.DownloadFile;
import com.garvinix.utils.SingletonClass;
import com.garvinix.utils.Utility;
import com.garvinix.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists the rows of the downloads table and fetches the queued ones on background threads. Running
 * downloads outlive the screen; their progress reaches the instance in front.
 */
public class DownloadActivityJava extends AppCompatActivity {
    /**
     * A cached pool: each active download gets a thread, and idle threads are reused.
     */
    static ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Keyed by the row's position id, which also serves as the database key. A concurrent map
     * because tasks remove themselves from worker threads.
     */
    private static final Map<Integer, Download> running = new ConcurrentHashMap<>();
    /**
     * Static, so tasks can post without holding an activity.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Written and read only on the main thread, in lifecycle calls and in posted runnables.
     */
    private static DownloadActivityJava shown;

    /**
     * The singleton's list is shared with the adapter, which draws exactly these rows.
     */
    private final List<DownloadFile> list = SingletonClass.getInstance().downloadlist;
    private GarviNixDB database;
    private DownloadsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDownloadBinding binding = ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utility.Companion.toolbar(this, "Downloads");
        database = new GarviNixDB(this);
        adapter = new DownloadsAdapter(this, list);
        binding.activityDownloadRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.activityDownloadRecyclerview.setAdapter(adapter);
    }

    /**
     * Reloads the rows, which change while the screen is hidden, and starts the queued ones.
     */
    @Override
    protected void onStart() {
        super.onStart();
        shown = this;
        list.clear();
        list.addAll(database.getAllDownloadList());
        adapter.notifyDataSetChanged();
        for (DownloadFile file : list) {
            // Rows that still have a task from an earlier visit are skipped, so no row is fetched
            // twice.
            if (file.getStatus().equals("Queued") && !running.containsKey(file.getPosition())) {
                start(file);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A newer instance may already have started before this one stops, so the field is cleared
        // only if it still points here.
        if (shown == this) {
            shown = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * The stored path is relative to the root of external storage, e.g. "Download/AppShelf//Foo.apk".
     */
    private static File fileOf(DownloadFile file) {
        return new File(Environment.getExternalStorageDirectory(), file.getAppPath());
    }

    /**
     * Also the retry path: it replaces any map entry for the row and marks the row "Queued" in the
     * database and on screen before the pool runs it.
     */
    public void start(DownloadFile file) {
        Download download = new Download(database, file);
        running.put(file.getPosition(), download);
        download.update("Queued", 0);
        executor.execute(download);
    }

    /**
     * A row left "Downloading" by a process that ended has no task, so a new one only marks it.
     */
    public void cancel(DownloadFile file) {
        // A new Download is not in the map, so its cancel only writes the "Cancelled" mark.
        Download download = running.remove(file.getPosition());
        (download != null ? download : new Download(database, file)).cancel();
    }

    public void delete(DownloadFile file) {
        Download download = running.remove(file.getPosition());
        // Cancelled first, so the task writes no more progress for a row that is being removed.
        if (download != null) {
            download.cancel();
        }
        database.deleteDownload(file.getPosition());
        fileOf(file).delete();
        // Found by equality in the shared list, so the matching row is removed from the screen as
        // well.
        int index = list.indexOf(file);
        list.remove(index);
        adapter.notifyItemRemoved(index);
    }

    public void install(DownloadFile file) {
        Utils.installApk(this, fileOf(file));
    }

    /**
     * Patches every row with this id; it is called from posted runnables, so it runs on the main
     * thread.
     */
    private void show(int id, String status, int progress) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPosition() == id) {
                list.get(i).setStatus(status);
                list.get(i).setProgress(progress);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Fetches one row's URL to its path. Once cancelled, only the "Cancelled" mark is still stored.
     */
    private static class Download implements Runnable {
        private final GarviNixDB database;
        private final DownloadFile file;
        /**
         * Guarded by this object's lock through the synchronized methods.
         */
        private boolean cancelled;
        private int progress;

        Download(GarviNixDB database, DownloadFile file) {
            this.database = database;
            this.file = file;
        }

        @Override
        public void run() {
            File target = fileOf(file);
            // Stays "Failed" unless the copy block finishes, for example on a bad URL, an HTTP
            // error from getInputStream or a write error.
            String status = "Failed";
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(file.getUrl()).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    target.getParentFile().mkdirs();
                    // -1 when the server sends no length; then no percentage is posted until the
                    // end.
                    long total = connection.getContentLength();
                    long done = 0;
                    int n;
                    byte[] buffer = new byte[8192];
                    update("Downloading", 0);
                    try (OutputStream out = new FileOutputStream(target)) {
                        while (!isCancelled() && (n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Posts only when the whole percentage changes; for example, a 10 MB
                            // file gives about 100 updates instead of one per 8 KB block.
                            if (total > 0 && done * 100 / total != progress) {
                                update("Downloading", (int) (done * 100 / total));
                            }
                        }
                    }
                    // Also reached when a cancel ends the loop early, but update then ignores the
                    // status.
                    status = "Completed";
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
            }
            // The two-argument remove drops the entry only if it still maps to this task, so a
            // newer task started by retry stays in the map.
            running.remove(file.getPosition(), this);
            // A completed download shows 100; a failure keeps the last percentage.
            update(status, status.equals("Completed") ? 100 : progress);
        }

        synchronized boolean isCancelled() {
            return cancelled;
        }

        synchronized void cancel() {
            // Written before the flag is set, so the "Cancelled" mark itself passes the check in
            // update; every later write is ignored.
            update("Cancelled", progress);
            cancelled = true;
        }

        synchronized void update(String status, int progress) {
            // Once cancelled, late progress from the worker cannot overwrite the mark.
            if (cancelled) {
                return;
            }
            this.progress = progress;
            // The database call rewrites the whole row, so every field is passed back along with
            // the new status and progress.
            database.updateDownload(file.getPosition(), file.getName(), String.valueOf(progress),
                    file.getUrl(), file.getImageurl(), status, file.getAppPath(),
                    String.valueOf(file.getID()), file.getPackagename(), file.getVersion_code(),
                    file.getVersion_name());
            // Delivered to whichever instance is shown when the post runs, which may be a newer
            // one than the instance that started the task.
            main.post(() -> {
                if (shown != null) {
                    shown.show(file.getPosition(), status, progress);
                }
            });
        }
    }
}
