package com.ixravo.ixravo;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * A Volley request that sends a multipart/form-data body: the text fields of getParams() followed
 * by the file parts of getByteData(). The raw NetworkResponse is handed to the listener. While the
 * body is assembled, progress(percent) is called with the share of the file bytes written so far.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    private final String boundary = "ixravo-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeTextPart(bos, entry.getKey(), entry.getValue());
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null && data.size() > 0) {
                long total = 0;
                for (DataPart part : data.values()) {
                    total += part.getContent() == null ? 0 : part.getContent().length;
                }
                long written = 0;
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    written = writeDataPart(bos, entry.getKey(), entry.getValue(), written, total);
                }
            }
            bos.write((twoHyphens + boundary + twoHyphens + lineEnd).getBytes("UTF-8"));
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The file parts of the body, keyed by form field name. None by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    /**
     * Called while the body is built, with 0 to 100. Does nothing by default.
     */
    public void progress(long percent) {
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    private void writeTextPart(ByteArrayOutputStream bos, String name, String value) throws IOException {
        bos.write((twoHyphens + boundary + lineEnd).getBytes("UTF-8"));
        bos.write(("Content-Disposition: form-data; name=\"" + name + "\"" + lineEnd).getBytes("UTF-8"));
        bos.write(("Content-Type: text/plain; charset=UTF-8" + lineEnd).getBytes("UTF-8"));
        bos.write(lineEnd.getBytes("UTF-8"));
        bos.write((value == null ? "" : value).getBytes("UTF-8"));
        bos.write(lineEnd.getBytes("UTF-8"));
    }

    private long writeDataPart(ByteArrayOutputStream bos, String name, DataPart part, long written, long total) throws IOException {
        bos.write((twoHyphens + boundary + lineEnd).getBytes("UTF-8"));
        bos.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + part.getFileName() + "\"" + lineEnd).getBytes("UTF-8"));
        bos.write(("Content-Type: " + part.getType() + lineEnd).getBytes("UTF-8"));
        bos.write(lineEnd.getBytes("UTF-8"));
        byte[] content = part.getContent();
        if (content != null) {
            int chunk = 16 * 1024;
            for (int offset = 0; offset < content.length; offset += chunk) {
                int count = Math.min(chunk, content.length - offset);
                bos.write(content, offset, count);
                written += count;
                progress(total > 0 ? written * 100 / total : 100);
            }
        }
        bos.write(lineEnd.getBytes("UTF-8"));
        return written;
    }

    /**
     * One file of a multipart body: its file name, its bytes and its content type
     * (application/octet-stream unless given).
     */
    public static class DataPart {
        private String fileName;
        private byte[] content;
        private String type = "application/octet-stream";

        public DataPart() {
        }

        public DataPart(String name, byte[] data) {
            this.fileName = name;
            this.content = data;
        }

        public DataPart(String name, byte[] data, String mimeType) {
            this(name, data);
            this.type = mimeType;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
