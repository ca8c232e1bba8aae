/*
 * execute and background start a new thread for each call and always post the work's result, null
 * included, to the context's main looper. read turns the service URL into a Properties answer, or
 * null.
 */
package com.appbrain.impl;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.function.Supplier;

import cmn.Callback;

// Reads the ad service's answer off the main thread and hands it, or null for no ad, back on it
final class ContextTask {
  static void execute(Context context, Callback callback) {
    // The property is read on the worker thread, so it must be set before execute; if it is unset,
    // there is no ad.
    background(context, () -> read(System.getProperty("adservice.url")), callback);
  }

  // Runs work on a new thread and hands its result to callback on the context's main looper
  static void background(Context context, final Supplier<Object> work, final Callback callback) {
    final Handler main = new Handler(context.getMainLooper());
    new Thread(() -> {
      final Object result = work.get();
      main.post(() -> callback.onResult(result));
    }).start();
  }

  static Properties read(String service) {
    if (service == null) {
      return null;
    }
    try {
      URL url = new URL(service);
      Properties answer = new Properties();
      try (InputStream in = url.openStream()) {
        answer.load(in);
      }
      String image = answer.getProperty("image");
      // An answer without an image counts as no ad.
      if (image == null) {
        return null;
      }
      // A relative image path resolves against the service URL: file:/tmp/ad.properties with
      // image=ad.png gives file:/tmp/ad.png.
      answer.setProperty("image", new URL(url, image).toString());
      return answer;
    } catch (IOException e) {
      return null;
    }
  }
}
