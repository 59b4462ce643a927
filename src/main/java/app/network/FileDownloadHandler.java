/*
 * Writes a fully received HTTP body to filePath and reports progress, completion or failure to a
 * DownloadListener2. The bytes are already in memory, so the copy loop only paces the progress
 * reports.
 */
package app.network;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class FileDownloadHandler extends AsyncHttpResponseHandler {
    public final String filePath;
    public final DownloadListener2 listener;

    public FileDownloadHandler(String path, DownloadListener2 downloadListener) {
        this.filePath = path;
        this.listener = downloadListener;
    }

    @Override // com.loopj.android.http.AsyncHttpResponseHandler
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        this.listener.onDownloadFailed();
    }

    @Override // com.loopj.android.http.AsyncHttpResponseHandler
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        byte[] bArr = new byte[2048];
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = new ByteArrayInputStream(bytes);
            long length = bytes.length;
            // This creates the file at filePath or truncates it if it exists.
            fileOutputStream = new FileOutputStream(this.filePath);
            long j = 0;
            while (true) {
                // The copy runs in 2048-byte chunks, so for 5000 bytes the progress reads 40, 81,
                // then 100. An empty body skips the loop, reports no progress and never divides.
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                j += read;
                this.listener.onProgress((int) ((((float) j) / (((float) length) * 1.0f)) * 100.0f));
            }
            fileOutputStream.flush();
            // This forces the written data to storage before completion is reported.
            fileOutputStream.getFD().sync();
            this.listener.onDownloadComplete();
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onDownloadFailed();
        } finally {
            // Both streams are closed whatever happened, and close errors are only printed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
}
