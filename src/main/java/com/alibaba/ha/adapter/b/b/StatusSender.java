package com.alibaba.ha.adapter.b.b;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用状态发送者: keeps the status lines it is given until they are sent to its address.
 * report queues a TimedTask that sends at once; flush queues a FlushTask that sends what is
 * pending. Both run on AppStatusExecutor and hold lock while they work.
 */
public class StatusSender {
    final Object lock = new Object();
    /** What FlushTask loaded for its send, or null. */
    List<String> pending;
    private final List<String> stored = new ArrayList<String>();
    private final String address;
    private final AppStatusExecutor executor = new AppStatusExecutor();

    public StatusSender(String address) {
        this.address = address;
    }

    public void report(String status) {
        synchronized (lock) {
            stored.add(status);
        }
        executor.execute(new TimedTask(this, System.currentTimeMillis()));
    }

    public void flush() {
        executor.execute(new FlushTask(this));
    }

    List<String> loadPending() {
        return stored.isEmpty() ? null : new ArrayList<String>(stored);
    }

    /** One line per status; a time line first when a time is given. */
    String buildContent(Long time) {
        StringBuilder content = new StringBuilder();
        if (time != null) {
            content.append("time=").append(time).append('\n');
        }
        for (String line : time == null && pending != null ? pending : stored) {
            content.append(line).append('\n');
        }
        return content.toString();
    }

    /** POSTs the content with its id; true on a 2xx answer. */
    boolean send(String id, String content) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                connection.setRequestProperty("X-Status-Id", id);
                OutputStream out = connection.getOutputStream();
                out.write(content.getBytes(StandardCharsets.UTF_8));
                out.close();
                return connection.getResponseCode() / 100 == 2;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** What was sent (all that is kept: the tasks send under lock) is no longer kept. */
    void onSendSuccess() {
        stored.clear();
        pending = null;
    }

    /** Nothing is dropped: the lines stay for the next send. */
    void onSendFailed(long time) {
        android.util.Log.w("AliHaAdapter", "status send failed at " + time + ", " + stored.size() + " kept");
    }
}
