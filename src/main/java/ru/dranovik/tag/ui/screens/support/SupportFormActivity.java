/*
 * Support form that mails the user's message, together with device details, through MailgunSender.
 * onCreate builds the form view, registers this activity as its listener and prepares the log
 * archive. onSendClicked marks the form as sending and builds the body. It then sends with the
 * zipped logs attached when the archive is non-empty, and as plain text otherwise. A shared
 * callback closes the activity on a successful response; on an error response or a failure it
 * clears the sending state and shows a toast.
 */
package ru.dranovik.tag.ui.screens.support;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.UUID;

import logging.Logger2;

import logs.LogArchive;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.dranovik.tag.R;
import ru.dranovik.tag.mailgun.MailgunSender;

import supportform.SupportFormLayout;
import supportform.SupportFormView;

public class SupportFormActivity extends AppCompatActivity implements SupportFormView {
    private SupportFormLayout form;

    private void showToast(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    public void showToastOnUiThread(final int messageId) {
        // Toasts must be shown on the main thread; this wrapper lets the send callback call it
        // from any thread.
        runOnUiThread(() -> showToast(messageId));
    }

    @Override
    public void onSendClicked(String userName, String userPhone, String messageText) {
        // Marks the form as sending until the callback answers; the error paths turn this off
        // again, and success closes the activity.
        form.setSending(true);

        String appVersion;
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves the version empty in the body instead of stopping the send.
            appVersion = "";
            Logger2.log(e);
        }

        // The positional arguments must match the placeholders of support_message_body in this
        // order: message, name, phone, app version, the fixed string, device, OS release with SDK
        // level, then locale code with display name.
        final String messageBody = getString(
                R.string.support_message_body,
                messageText,
                userName,
                userPhone,
                appVersion,
                "0b3b308",
                Build.MANUFACTURER + " - " + Build.MODEL,
                Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")",
                Locale.getDefault().toString() + ", " + Locale.getDefault().getDisplayName()
        );
        final MailgunSender mailgunSender = new MailgunSender();
        final Callback callback = new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    showToastOnUiThread(R.string.support_send_ok);
                    SupportFormActivity.this.finish();
                } else {
                    form.setSending(false);
                    showToastOnUiThread(R.string.support_send_failed);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                form.setSending(false);
                Logger2.log(t);
                showToastOnUiThread(R.string.support_send_failed);
            }
        };

        // An empty archive switches to the text-only send; prepare has already run in onCreate
        // before any click can reach this collect.
        byte[] zip = LogArchive.collect(this);
        if (zip.length > 0) {
            // Each send gets a fresh random UUID in its subject.
            mailgunSender.sendWithAttachment("support@vendor.example", (
                            getString(R.string.support_message_subject, UUID.randomUUID().toString())),
                    messageBody,
                    zip,
                    callback
            );
        } else {
            mailgunSender.sendText("support@vendor.example", (
                            getString(R.string.support_message_subject, UUID.randomUUID().toString())),
                    messageBody,
                    callback
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        form = new SupportFormLayout(LayoutInflater.from(this), null);
        form.setListener(this);
        setContentView(form.getRootView());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        LogArchive.prepare(this);
    }

    // The form has no parent activity declared: up closes it, back to the screen that opened it.
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
