/*
 * Builds a form POST from the params inherited from OkHttpRequestBuilder, the files added here and
 * the headers collected here. Files are wrapped as multipart parts as soon as they are added, but
 * the kind of body is chosen only when request() runs at build time, and the headers are applied
 * last.
 */
package com.scorpio.baselib.http.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST form. The params go as url-encoded form fields; once a file is added the whole body is
 * multipart, the params going along as form-data parts. A null value is left out.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    /**
     * Kept in insertion order; adding the same header name again replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<MultipartBody.Part> files = new ArrayList<>();

    public PostFormBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /**
     * The file is only referenced here and is read when the request body is written, so it must
     * still exist when the call runs.
     */
    public PostFormBuilder addFile(String field, String filename, File file) {
        files.add(MultipartBody.Part.createFormData(field, filename,
                RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        return this;
    }

    @Override
    protected Request.Builder request() {
        RequestBody body;
        // With no files, params a=1 and b=null give the url-encoded body "a=1".
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            // FORM makes the body multipart/form-data. The params come first in insertion order,
            // then the file parts in the order they were added.
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (MultipartBody.Part part : files) {
                multipart.addPart(part);
            }
            body = multipart.build();
        }
        Request.Builder builder = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // header() replaces any header with the same name, so each name is sent once.
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }
}
