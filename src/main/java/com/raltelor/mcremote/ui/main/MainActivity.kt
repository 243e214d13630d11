/*
 * The main screen of the app, backed by MainViewModel. onCreate binds the layout and view model,
 * shows a toast for each load or save result, and sets up search. It then asks for storage read
 * permission, listens for USB detach broadcasts and requests USB permission for the first attached
 * device. onResume connects the device on each resume. Menu items open the add-parameters and save
 * dialogs or a file picker, whose result is resolved into a file path for the view model. Backing
 * out of mainFragment unregisters the USB receiver and resets the view model.
 */
package com.raltelor.mcremote.ui.main

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.dalrevex.dalrevex4android.DalrevexClient
import com.raltelor.mcremote.R
import com.raltelor.mcremote.databinding.MainActivityBinding
import com.raltelor.mcremote.ui.config.AddParametersFragment
import com.raltelor.mcremote.ui.infra.LoadingUtil
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement

import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity

import java.io.File
import javax.inject.Inject

/**
 * Custom broadcast action carried by the PendingIntent given to UsbManager.requestPermission; the
 * two constants below are the system's USB attach and detach actions.
 */
const val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"
const val ACTION_USB_PERMISSION_ATTACHED = "android.hardware.usb.action.USB_DEVICE_ATTACHED"
const val ACTION_USB_PERMISSION_DETACHED = "android.hardware.usb.action.USB_DEVICE_DETACHED"


/**
 * Top-level, so it is shared by everything in this package rather than owned by one activity; it
 * is assigned only when getDeviceList returns at least one device.
 */
lateinit var usbDevice: UsbDevice
lateinit var usbManager: UsbManager


lateinit var permissionIntent: PendingIntent


class MainActivity : DaggerAppCompatActivity() {

    /**
     * Assigned in onCreate before registerReceivers runs, so usbReceiver can always reach it when
     * a broadcast arrives.
     */
    lateinit var viewModel: MainViewModel

    /**
     * Kept from onCreateOptionsMenu so updateMenu can change item visibility later; calling
     * updateMenu before the menu exists throws UninitializedPropertyAccessException.
     */
    lateinit var mainMenu: Menu

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Registered for both attach and detach, but only a detach leads to an action, which is
     * disconnecting through the view model.
     */
    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (ACTION_USB_PERMISSION_DETACHED == action) {
                viewModel.disconnectDevice()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set when the view model is
        // built below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        DalrevexClient.init(application)
        DalrevexClient.enableCrashReporting()

        val binding: MainActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.main_activity)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory)[MainViewModel::class.java]
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        //Initial vm states
        viewModel.init();

        // Both observers read the LiveData's current value rather than the parameter, which here
        // is the same string; the toast shows whatever message the view model posts.
        viewModel.loadFileResult.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                Toast.makeText(this@MainActivity, viewModel.loadFileResult.value, Toast.LENGTH_SHORT)
                    .show()
            }
        })

        viewModel.saveFileResult.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                Toast.makeText(this@MainActivity, viewModel.saveFileResult.value, Toast.LENGTH_SHORT)
                    .show()
            }
        })

        //Set up search view here
        setupSearch()

        //Setup Read External Access
        setupPermissions()

        //Register USB Receivers
        registerReceivers()

        //SetUp USB Connection
        requestUsbPermission()

        //Init Loading
        LoadingUtil.Init()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Must run before requestUsbPermission, because it assigns the usbManager that method reads.
     */
    private fun registerReceivers() {
        usbManager = getSystemService(Context.USB_SERVICE) as UsbManager


        // Register the broadcast receiver
        val filter = IntentFilter().apply {
            addAction(ACTION_USB_PERMISSION_ATTACHED);
            addAction(ACTION_USB_PERMISSION_DETACHED);
        }

        registerReceiver(usbReceiver, filter)
    }

    private fun requestUsbPermission() {

        // Only the first device in the map is used; with no devices attached nothing is assigned
        // or requested.
        val deviceList: HashMap<String, UsbDevice> = usbManager.getDeviceList()
        deviceList.values.firstOrNull()?.let {
            usbDevice = it

            // A launching intent carrying "permission" = true skips the request.
            if (!intent.getBooleanExtra("permission", false)) {

                permissionIntent = PendingIntent.getBroadcast(this, 0, Intent(ACTION_USB_PERMISSION), 0)
                usbManager.requestPermission(usbDevice, permissionIntent)

            }
        }
    }

    /**
     * The adapter starts with an empty list; a missing nav host fragment makes the !! below throw.
     */
    private fun setupSearch(){

        findViewById<RecyclerView>(R.id.search_parameter_recyclerview)
            .addItemDecoration(  DividerItemDecoration(findViewById<RecyclerView>(R.id.search_parameter_recyclerview).context,
                DividerItemDecoration.VERTICAL))

        findViewById<RecyclerView>(R.id.search_parameter_recyclerview).adapter = SearchParameterAdapter(findViewById<MaterialSearchView>(
            R.id.searchView),supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.findNavController() ,emptyList<IParameterTreeElement>())

        val searchAdapter = findViewById<RecyclerView>(R.id.search_parameter_recyclerview).adapter as SearchParameterAdapter

        findViewById<MaterialSearchView>(R.id.searchView).setOnSearchViewListener(object: MaterialSearchView.SearchViewListener{
            override fun onSearchViewShown() {
                // Opening the search shows the results for an empty query straight away.
                searchAdapter.refreshData(viewModel.searchParameters(""))
            }

            override fun onSearchViewClosed() {
                searchAdapter.resetData()
                // Clears the flag so the bound layout drops its search results state.
                viewModel.hasSearchResults.value =false
            }
        })

        findViewById<MaterialSearchView>(R.id.searchView).setOnQueryTextListener(object: MaterialSearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to the search view; results already
                // follow each keystroke.
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                searchAdapter.refreshData(viewModel.searchParameters(newText))
                return true
            }
        })
    }

    /**
     * super is called only when orientation equals one of the two listed constants; any other
     * value returns without passing the change on.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Ignores orientation change
        when (newConfig.orientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> super.onConfigurationChanged(
                newConfig
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The view model is asked to connect on every resume, including the first one right after
        // onCreate.
        intent?.let {
            viewModel.connectDevice()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        // Stored for updateMenu; the search view is tied to the action_search item so its icon
        // opens the search.
        mainMenu = menu!!

        findViewById<MaterialSearchView>(R.id.searchView).setMenuItem(mainMenu.findItem(R.id.action_search))

       // The add item is hidden once the view model reports every parameter added.
       mainMenu.findItem(R.id.action_add_parameters)?.let{ item ->
           item.isVisible = !viewModel.isAllParametersAdded()
       }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when (item?.itemId) {

            R.id.action_add_parameters -> {

                var addParametersDialog = AddParametersFragment()
                addParametersDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
                addParametersDialog.show(supportFragmentManager, "AddParametersFragment")

            }

            R.id.action_load_values -> {

                // The app's external files folder serves only as a starting location hint for the
                // chooser; request code 1 is matched in onActivityResult.
                val uri = Uri.parse(getExternalFilesDir(null)!!.absolutePath)

                startActivityForResult(
                    Intent.createChooser(
                        Intent().setAction(Intent.ACTION_GET_CONTENT).setDataAndType(uri, "*/*"),
                        "Select a file"
                    ), 1
                )

            }
            R.id.action_save_values -> {
                var dialog = SaveToFileFragment()
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
                dialog.show(supportFragmentManager, "SaveToFileFragment")
            }
        }
        // The superclass result is returned even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The path comes from the picked URI's last segment, split at ':'. For "home:notes.txt" it
        // reads external storage + "/" + DIRECTORY_DOCUMENTS + "/notes.txt"; for
        // "primary:dir/a.txt" it reads external storage + "/dir/a.txt". Any other document id, such
        // as a download's, is no storage path: its content is copied to a cache file named after
        // the id's last part, which is read instead.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Builds the part of the path that comes after the external storage root.
            var fileString : String = ""

            val uriSegments = data!!.data!!.lastPathSegment!!.split(':');

            if (uriSegments[0] != "home" && uriSegments[0] != "primary") {
                val copy = File(cacheDir, uriSegments.last().split('/').last())
                // Both streams are closed by use even if the copy fails; a null stream from the
                // resolver throws through !!.
                contentResolver.openInputStream(data.data!!)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
                viewModel.readFromFile(copy.path)
                return
            }

            if(uriSegments[0] == "home"){
                fileString += Environment.DIRECTORY_DOCUMENTS + "/"
            }

            fileString += uriSegments.last()

            val externalStorageDirectory = Environment.getExternalStorageDirectory()


            viewModel.readFromFile(externalStorageDirectory.path + "/" + fileString)


        }
    }

    /**
     * An open search is closed first, so the back press does not also navigate.
     */
    override fun onBackPressed() {
        if(findViewById<MaterialSearchView>(R.id.searchView).isSearchOpen())
        {
            findViewById<MaterialSearchView>(R.id.searchView).closeSearch()
        }else{
            val nav = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
            val navController = nav.findNavController()
            val navDestination = navController.currentDestination

            navDestination?.let {
                // registerReceivers runs once, in onCreate, so this is its matching unregister; it
                // happens only when leaving mainFragment.
                if(it.id==R.id.mainFragment){
                    unregisterReceiver(usbReceiver)
                    viewModel.reset()
                }
            }

            super.onBackPressed()
        }
    }

    /**
     * Repeats the visibility rule from onCreateOptionsMenu so callers can refresh it after
     * parameters change.
     */
    fun updateMenu(){
        mainMenu.findItem(R.id.action_add_parameters)?.let{ item ->
            item.isVisible = !viewModel.isAllParametersAdded()
        }

    }

    /**
     * Called from outside this class with a name entered by the user; the write and its result
     * message come from the view model.
     */
    fun saveToFile(fileName:String){
        viewModel.saveToFile(fileName)
    }

    /**
     * onCreate ignores the result. Below API 23 the permission is granted at install, so true is
     * returned without asking. Otherwise a missing grant starts a request with code 3 and returns
     * false at once, before the user answers.
     */
    private fun setupPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                Log.v("", "Permission is granted1");
                true
            } else {
                Log.v("", "Permission is revoked1");
                ActivityCompat.requestPermissions(
                    this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), 3
                )
                false
            }
        } else {
            Log.v("", "Permission is granted1");
            true
        }


    }
}
