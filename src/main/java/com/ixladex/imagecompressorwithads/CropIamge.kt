/*
 * Lets the user crop an image through the cropper activity, shows the result in an ImageView and
 * saves what that view draws as a JPEG. Choosing Camera or Gallery first checks permissions;
 * missing ones are requested, and onRequestPermissionsResult launches the cropper once the recheck
 * passes. The cropper answers on request code 203, where onActivityResult loads the result URI
 * with Glide and sets cropState to 1, which the Save button requires before calling saveBitmap.
 * saveBitmap writes through the media store on API 29+ or to a provided file path below it, then
 * triggers a media scan and opens SavedPreviewActivity.
 */
package com.ixladex.imagecompressorwithads

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.`as`.compressor.imagecompress.mbtokb.freeapp.R
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.theartofdev.edmodo.cropper.ActivityResult
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects

import androidx.core.app.ActivityCompat
import app.listeners.BaseActivity
import app.storage.FilePathProvider
import app.ui.ToastHelper

class CropIamge : BaseActivity() {
    @JvmField var imageView : ImageView? = null
    /**
     * Stays 0 (INITIAL_STATE) until a successful crop result sets it to 1, and Save refuses to
     * write while it is 0.
     */
    @JvmField var cropState = 0
    private lateinit var cameraPermissions: Array<String?>
    private lateinit var storagePermissions: Array<String?>
    /**
     * On API 29+ this is built from the public Pictures folder, SiliCompressor and the file name,
     * not read back from the inserted media-store row.
     */
    var savedPath: String? = null
    private val storageRequestCode = 200
    private var saveButton : Button? = null
    private var selectButton: TextView? = null
    companion object {
        const val INITIAL_STATE = 0
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_iamge)
        // The !! throws if the layout has no view with this id.
        val cropToolbar: Toolbar = findViewById<MaterialToolbar>(R.id.cropimage_toolbar)!!
        setSupportActionBar(cropToolbar)
        cropToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        showAnchoredAdaptiveBanner(this)
        BaseActivity.setupActivity(this)

        setScreenName("CropIamge")
        selectButton = findViewById(R.id.btn_selectimge)
        imageView = findViewById(R.id.iv_display)
        // The drawing cache is enabled so the save click can read the rendered content of the view
        // as a bitmap.
        imageView?.isDrawingCacheEnabled = true
        saveButton = findViewById(R.id.btn_save)

        cameraPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        selectButton?.setOnClickListener {
            showImagePickerDialog()
        }
        imageView?.setOnClickListener {
           showImagePickerDialog()
        }
        saveButton?.setOnClickListener {
            // The saved bitmap is the view's rendering at the view's size, not the picked file; a
            // null cache makes the click do nothing.
            val bitmap: Bitmap? = imageView?.getDrawingCache(true)
            if (cropState != INITIAL_STATE) {
                bitmap?.let { saveBitmap(it) }
            } else {
                Toast.makeText(applicationContext, "Pick image first!", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Returns the saved path, or null when writing throws; the click handler in onCreate ignores
     * the return value.
     */
    fun saveBitmap(bitmap: Bitmap) : String? {
        // Create a media file name
        val timeStamp: String = SimpleDateFormat("ddMMyyyy_HHmmss").format(Date())
        // The name has only second resolution, so two saves in the same second get the same name;
        // it is only used on the API 29+ branch.
        val mImageName = "image$timeStamp.jpeg"
        var DEST_FOLDER: String = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).toString()
        Log.e("DEST_FOLDER", DEST_FOLDER)
        try {
            when {
                // API 29+ writes through the media store, older versions to a file in the same folder.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val resolver = applicationContext.contentResolver
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, mImageName)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + "SiliCompressor"
                    )

                    val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    if (imageUri != null) {
                        val fos = resolver.openOutputStream(imageUri)
                        if (fos != null) {
                            // use closes the stream after compress returns or throws.
                            fos.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                        }
                        Toast.makeText(applicationContext, "saved in gallery", Toast.LENGTH_SHORT).show()
                        Objects.requireNonNull(fos)
                    }
                    savedPath = DEST_FOLDER + File.separator + "SiliCompressor/"+mImageName
                }
                else -> {
                    // Below API 29 the output path comes from FilePathProvider, so mImageName and
                    // the SiliCompressor folder are not used here.
                    val outPath = FilePathProvider.getFilePath(this)
                    FileOutputStream(outPath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    savedPath = outPath
                }
            }
        }
        catch ( e: Exception) {
            e.printStackTrace()
            // Any exception shows its message, if it has one, and returns null before the scan,
            // the preview launch or the appOpenArmed change.
            e.message?.let { ToastHelper.showToast(this, it) }
            return null
        }
        // Both branches above assign savedPath before reaching this point, so the assertion holds
        // here.
        val path = savedPath!!
        BaseActivity.appOpenArmed = false
        // Asks the media scanner to index the file at the path, then opens the preview with the
        // path under the extra "path_new".
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val file = File(path)
        val contentUri = Uri.fromFile(file)
        mediaScanIntent.data = contentUri
        this.sendBroadcast(mediaScanIntent)
        val intent = Intent(this, SavedPreviewActivity::class.java)
        intent.putExtra("path_new", path)
        startActivity(intent)

        return savedPath as String
    }

    fun showImagePickerDialog() {
        val options = arrayOf("Camera", "Gallery")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Pick Image From")
        // The which value is the index into options (0 Camera, 1 Gallery). Both choices end in
        // launchCropper, and the choice only decides which permissions are checked.
        builder.setItems(options) { dialog, which ->
            if (which == 0) {
                if (!checkCameraPermissions()) {
                    requestCameraPermissions()
                } else {
                    launchCropper()
                }
            } else if (which == 1) {
                if (!checkStoragePermission()) {
                    ActivityCompat.requestPermissions(
                        this@CropIamge,
                        storagePermissions,
                        storageRequestCode
                    )
                } else {
                    launchCropper()
                }
            }
        }
        builder.create().show()
    }

    private fun checkCameraPermissions(): Boolean {
        val result: Boolean = ActivityCompat.checkSelfPermission(
            applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val result1: Boolean= ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        // Camera needs both CAMERA and WRITE_EXTERNAL_STORAGE granted.
        return result && result1
    }

    private fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(this@CropIamge, cameraPermissions, 2011)
    }

    /**
     * Returns true on API 33+ or when both storage permissions are granted. Otherwise it requests
     * each one separately under codes 102 and 103, which onRequestPermissionsResult does not act
     * on, and returns false.
     */
    private fun checkStoragePermission(): Boolean {
        var result = ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val result1: Boolean= ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        // From API 33 the system grants neither storage permission, so Gallery asks only below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !(result && result1)){
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ActivityCompat.requestPermissions(this, permissions, 102)

            val permissions1 = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            ActivityCompat.requestPermissions(this, permissions1, 103)
        } else {
            return true
        }
        return false

    }

    /**
     * Launch the cropper/camera
     */
    fun launchCropper() {
        BaseActivity.appOpenArmed = false

        val cropImageOptions = CropImageOptions()
        cropImageOptions.validate()
        cropImageOptions.validate()

        // create the builder and apply arguments
        val intent = Intent()
        intent.setClass(this, CropImageActivity::class.java)
        // The bundle keys and request code 203 must match what onActivityResult reads back.
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        startActivityForResult(intent, 203)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent or a missing result extra shows a toast and leaves the image and
        // cropState unchanged.
        if (requestCode == 203) {
            val result =
                data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") as ActivityResult?
            if (result == null) {
                Toast.makeText(this, "Failed to open picture!", Toast.LENGTH_SHORT).show()
                return
            }
            // Any other resultCode keeps the previous image and cropState.
            if (resultCode == RESULT_OK) {
                imageView?.let {
                    val uri = result.uri
                    // resource URIs also get the resource theme and signature
                    Glide.with(this).load(uri).into(it)
                }
                // Setting cropState to 1 unlocks the Save button.
                cropState = 1
            }
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The decision uses the live CAMERA state rather than grantResults. If CAMERA is denied it
        // is asked for again under 2011; if granted, the cropper launches without rechecking write
        // storage.
        if (requestCode == 2011) {
            if (grantResults.size > 0) {
                val cameraAccepted = grantResults[0]
                val writeStorageAccepted = grantResults.getOrNull(1)
                if (ActivityCompat.checkSelfPermission(
                        applicationContext, Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    ActivityCompat.requestPermissions(
                        this@CropIamge, arrayOf(Manifest.permission.CAMERA),
                        2011
                    )
                } else {
                    launchCropper()
                }
            }
        } else if (requestCode == storageRequestCode) {
            // An empty grantResults does nothing.
            if (grantResults.size > 0) {
                val accepted = grantResults[0]
                // The cropper launches if either storage permission is granted. Only when both are
                // denied are they requested again, under 102 and 103.
                if (ActivityCompat.checkSelfPermission(applicationContext,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && ActivityCompat.checkSelfPermission(applicationContext,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                    ActivityCompat.requestPermissions(this@CropIamge, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
                    ActivityCompat.requestPermissions(this@CropIamge, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 103)

                } else {
                    launchCropper()
                }
            }
        }
    }
}
