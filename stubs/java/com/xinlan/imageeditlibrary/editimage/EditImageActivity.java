/*
 * Builds its layout in code, with the image above a two-button bar. A file that fails to decode
 * gives a toast and finishes without setting a result. Save always writes JPEG at quality 90,
 * whatever the output name, and a write error shows a toast and keeps the screen open.
 */
package com.xinlan.imageeditlibrary.editimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the image editor library's editor: opens extra "file_path", rotates it by 90° per
 * tap on 旋转 (tag "rotate"), and 保存 (tag "save") writes it to extra "extra_output" and returns
 * RESULT_OK with "extra_output" and "image_is_edit" (true once it was rotated).
 */
public class EditImageActivity extends AppCompatActivity {
    private ImageView imageView;
    private Bitmap bitmap;
    private boolean edited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        bitmap = BitmapUtils.getSampledBitmap(getIntent().getStringExtra("file_path"), dm.widthPixels, dm.heightPixels);
        if (bitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        bar.addView(button("旋转", "rotate"), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("保存", "save"), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        setContentView(root);
    }

    private Button button(String text, final String tag) {
        Button button = new Button(this);
        button.setText(text);
        button.setTag(tag);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("rotate".equals(tag)) {
                    rotate();
                } else {
                    save();
                }
            }
        });
        return button;
    }

    private void rotate() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
        edited = true;
    }

    private void save() {
        String output = getIntent().getStringExtra("extra_output");
        try (FileOutputStream out = new FileOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("extra_output", output);
        data.putExtra("image_is_edit", edited);
        setResult(RESULT_OK, data);
        finish();
    }
}
