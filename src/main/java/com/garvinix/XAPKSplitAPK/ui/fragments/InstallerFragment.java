/*
 * Drives an install from choosing a file to its final status. The button, or a "pick" extra, opens
 * the document picker. install then copies each top-level APK entry of the chosen archive into a
 * new package installer session on a worker thread and commits it with a broadcast that comes back
 * to statusReceiver. The sessions list is the shared state: the worker changes it only through
 * handler posts, and the receiver runs on the main thread. Each row is added before its commit,
 * and the receiver finds it again by session id.
 */
package com.garvinix.XAPKSplitAPK.ui.fragments;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.databinding.FragmentInstaller2Binding;
import com.garvinix.databinding.ItemInstallerSessionBinding;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The installer page: picks an XAPK (a zip of split APKs), writes its APKs into one package
 * installer session, commits it and lists each session with its status.
 */
public class InstallerFragment extends Fragment {

    /**
     * The action of the status broadcast; the receiver is registered for this action alone.
     */
    static final String ACTION_INSTALL_STATUS = "com.garvinix.XAPK_INSTALL_STATUS";

    private FragmentInstaller2Binding binding;
    /**
     * One item per committed session, in commit order. It is read by the adapter and changed by
     * the receiver, all on the main thread.
     */
    private final ArrayList<SessionItem> sessions = new ArrayList<>();
    /**
     * Moves work from the installer thread onto the main thread, where views and the sessions list
     * may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Registered as a field initializer because the result API needs the registration before the
     * fragment is created. A cancelled pick delivers null, which does nothing.
     */
    private final ActivityResultLauncher<String[]> picker = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(), uri -> {
                if (uri != null) {
                    install(uri);
                }
            });

    /**
     * The system reports each commit here. Before it installs, it asks the user to confirm, so
     * the confirmation screen it hands over is started.
     */
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a status counts as a failure and ends up as a "Failed" text.
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
            if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                startActivity((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT));
            }
            int id = intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1);
            // Matches the broadcast to its row by session id; for example, a success for session
            // 12 turns row 12 from "Installing" into "Installed".
            for (SessionItem item : sessions) {
                if (item.id == id) {
                    item.status = status == PackageInstaller.STATUS_SUCCESS ? "Installed"
                            : status == PackageInstaller.STATUS_PENDING_USER_ACTION ? "Waiting for confirmation"
                            : "Failed: " + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                }
            }
            showSessions();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInstaller2Binding.inflate(inflater, container, false);
        binding.rvInstallerSessions.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvInstallerSessions.setAdapter(new SessionsAdapter());
        // Any type is offered; whether the file is an archive holding splits is checked only when
        // it is read.
        binding.buttonInstall.setOnClickListener(v -> picker.launch(new String[]{"*/*"}));
        showSessions();

        // Registered here and removed in onDestroyView, so status updates arrive only while the
        // view and its binding exist.
        IntentFilter filter = new IntentFilter(ACTION_INSTALL_STATUS);
        // From Android 13 the flag form is used; not exported means other apps' broadcasts do not
        // reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(statusReceiver, filter);
        }

        // Only on first creation, so recreating the activity does not open the picker a second
        // time.
        if (savedInstanceState == null && "pick".equals(requireActivity().getIntent().getStringExtra("activity"))) {
            picker.launch(new String[]{"*/*"});
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; after this point the view that updates
        // would be shown in no longer exists.
        requireContext().unregisterReceiver(statusReceiver);
    }

    /**
     * Only APKs at the top of the archive are splits; anything in a folder (OBB data and the like)
     * and every other file is left out.
     */
    static boolean isSplitApk(String entryName) {
        // For example, "base.apk" and "config.en.APK" pass, while "Android/obb/main.obb",
        // "x/y.apk" and "icon.png" do not.
        return !entryName.contains("/") && entryName.toLowerCase(Locale.ROOT).endsWith(".apk");
    }

    /**
     * Reads the archive off the main thread. A file that is no archive, holds no split or cannot
     * be read to the end leaves its session abandoned, so nothing is installed.
     */
    private void install(Uri uri) {
        // The application context outlives the fragment, so the worker thread and the commit can
        // still use it after the page closes.
        Context context = requireContext().getApplicationContext();
        String name = displayName(context, uri);
        new Thread(() -> {
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            try {
                // A full install: the session must carry every split, which here means all
                // top-level APKs of the archive.
                int sessionId = installer.createSession(
                        new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
                // Both resources close when the block ends, also on failure; the commit happens
                // inside the block, before the session closes.
                try (PackageInstaller.Session session = installer.openSession(sessionId);
                     ZipInputStream zip = new ZipInputStream(context.getContentResolver().openInputStream(uri))) {
                    boolean found = false;
                    for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                        if (!isSplitApk(entry.getName())) {
                            continue;
                        }
                        // Each split is written under its own entry name. getSize is -1 when the
                        // zip header gives no size, which openWrite accepts as unknown.
                        try (OutputStream out = session.openWrite(entry.getName(), 0, entry.getSize())) {
                            byte[] buffer = new byte[65536];
                            // read stops at the end of the current entry, so this loop copies one
                            // APK; the next getNextEntry moves on to the following one.
                            for (int n; (n = zip.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                            // Forces the written bytes to storage before the stream closes, so the
                            // commit sees each whole split.
                            session.fsync(out);
                        }
                        found = true;
                    }
                    // A zip without a top-level APK ends here, and so does a file that is not a
                    // zip, since it yields no entry; the catch below then abandons the session.
                    if (!found) {
                        throw new IOException("it holds no APK");
                    }
                    // Posted before the commit, so the row is there when the status arrives.
                    handler.post(() -> {
                        sessions.add(new SessionItem(sessionId, name));
                        showSessions();
                    });
                    // Limited to this app's package, so only its own receiver gets the status.
                    Intent status = new Intent(ACTION_INSTALL_STATUS).setPackage(context.getPackageName());
                    // Using the session id as the request code gives each session its own
                    // PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite another pending
                    // one. From Android 12 the intent must be mutable so the installer can add its
                    // status extras to it.
                    session.commit(PendingIntent.getBroadcast(context, sessionId, status,
                            PendingIntent.FLAG_UPDATE_CURRENT
                                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0)).getIntentSender());
                } catch (IOException e) {
                    // Drops whatever was written so far, so a failed read installs nothing; the
                    // exception is rethrown so the outer catch can show its message.
                    installer.abandonSession(sessionId);
                    throw e;
                }
            } catch (IOException e) {
                // For example: "Not a valid XAPK file (game.xapk): it holds no APK".
                handler.post(() -> Toast.makeText(context, "Not a valid XAPK file (" + name + "): "
                        + e.getMessage(), Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    private static String displayName(Context context, Uri uri) {
        // Asks the provider for the name it shows for the file; if the cursor is null or has no
        // row, the last path segment of the URI is used instead.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    private void showSessions() {
        // A full refresh, because rows are both added and changed in place.
        binding.rvInstallerSessions.getAdapter().notifyDataSetChanged();
        binding.rvInstallerSessions.setVisibility(sessions.isEmpty() ? View.GONE : View.VISIBLE);
        binding.containerInstallerPlaceholder.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static class SessionItem {
        final int id;
        final String name;
        /**
         * The starting text until the first status broadcast for this id replaces it.
         */
        String status = "Installing";

        SessionItem(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private class SessionsAdapter extends RecyclerView.Adapter<SessionsAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ItemInstallerSessionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Reads straight from the fragment's sessions list, so that list may change only on
            // the main thread.
            holder.binding.tvSessionName.setText(sessions.get(position).name);
            holder.binding.tvSessionStatus.setText(sessions.get(position).status);
        }

        @Override
        public int getItemCount() {
            return sessions.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemInstallerSessionBinding binding;

            Holder(ItemInstallerSessionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
