/*
 * Turns shared or pasted links into Markdown in a single activity with a Compose UI of four
 * routes: convert, history, settings and logs. Incoming text arrives from the launch intent, from
 * onNewIntent or from a history row and lands in inputState. MainApp moves it into sharedLink and
 * navigates to ConvertScreen, which finds the first HTTP(S) link and runs convert on
 * Dispatchers.IO in lifecycleScope. conversionJob holds that running conversion, so starting a new
 * one or leaving the screen cancels it. Settings are read from and written straight to
 * settingsManager.prefs, and fetchThread walks an X/Twitter reply chain upward, one HTTP request
 * at a time.
 */
package com.gitlab.dranotro.socialthreadmarkdown

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.gson.Gson
import io.noties.markwon.Markwon
import io.noties.markwon.image.coil.CoilImagesPlugin
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.Composer
import unnamed.HistoryEntry
import unnamed.HistoryManager
import unnamed.LogBuffer
import unnamed.MarkdownPipeline
import unnamed.NodeResult
import unnamed.PreviewCoroutine
import unnamed.SettingsManager
import unnamed.ThreadContent
import unnamed.ThreadPreview

/**
 * Holds the HTTP client, managers and Markdown renderer used by the composables and by the
 * companion's loadUrl. The lateinit fields are set in onCreate before setContent, so every
 * composable that reads them finds them initialized.
 */
class MainActivity : ComponentActivity() {
    /**
     * fetchThread uses this client with a 15 s connect timeout, a 20 s read timeout and a 45 s
     * write timeout. A timeout is thrown out of execute, and fetchThread does not catch it.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(45L, TimeUnit.SECONDS)
        .build()
    /**
     * Reading any of these lateinit fields before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyManager: HistoryManager
    lateinit var settingsManager: SettingsManager
    lateinit var pipeline: Markwon
    @JvmField
    val gson = Gson()
    /**
     * Holds the conversion started by ConvertScreen's startConversion. It is replaced on each
     * start and cancelled by the next start or when ConvertScreen leaves composition. Coroutines
     * launched by loadUrl are not stored here, so neither of those cancels them.
     */
    private var conversionJob: Job? = null
    /**
     * Holds pending incoming text. onCreate, onNewIntent and a history row without Markdown write
     * it, and MainApp consumes it and resets it to an empty string. As a Compose state, each write
     * recomposes MainApp and re-keys its LaunchedEffect.
     */
    private val inputState = mutableStateOf("")
    private val logBuffer = LogBuffer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The renderer must exist before setContent because ConvertScreen's AndroidView calls
        // pipeline.setMarkdown. The Coil plugin lets image syntax in the Markdown load pictures.
        pipeline = Markwon.builder(this)
            .usePlugin(CoilImagesPlugin.create(this))
            .build()
        // Both managers need a Context and must exist before the first composition, because
        // SettingsScreen, ConvertScreen and HistoryScreen read them directly.
        settingsManager = SettingsManager(this)
        historyManager = HistoryManager(this)

        // Earlier log lines are kept under saved_logs as one string and split on "|||" below.
        val prefs = getSharedPreferences("social_thread_markdown_logs", Context.MODE_PRIVATE)
        AppLogger.prefs = prefs
        // A missing key and an empty value both become "". The isNotEmpty check then skips the
        // split, which on "" would yield a single empty line.
        val saved = prefs.getString("saved_logs", "") ?: ""
        // A recreated activity (rotation) finds the lines still in the buffer and adds none.
        if (saved.isNotEmpty() && AppLogger.buffer.isEmpty()) {
            AppLogger.buffer.addAll(saved.split("|||"))
        }
        AppLogger.log("INFO", "Logger initialized.")

        // A launch from a share carries the shared text here. A normal launch has no extra, which
        // gives "", and MainApp ignores that.
        inputState.value = intent?.getStringExtra(Intent.EXTRA_TEXT) ?: ""

        setContent {
            // The theme name is read from prefs once for this composition. After that,
            // SettingsScreen changes it through this same state, so the MaterialTheme below
            // recomposes at once without rereading prefs.
            val themeState = remember {
                mutableStateOf(settingsManager.prefs.getString("appTheme", "System") ?: "System")
            }
            // "Dark" and "Light" force a scheme. "System", a missing key or any other stored
            // string follows the device's dark mode.
            val darkTheme = when (themeState.value) {
                "Dark" -> true
                "Light" -> false
                else -> isSystemInDarkTheme()
            }
            MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
                Surface(modifier = Modifier.fillMaxSize()) {
                    MainApp(themeState)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this share instead of the launch intent.
        setIntent(intent)
        val text = intent.getStringExtra(Intent.EXTRA_TEXT)
        // Writing the state triggers MainApp's effect again, even when the same link is shared
        // twice, because MainApp reset the value to "" after the first share. A null extra gives
        // "", which is ignored.
        inputState.value = text ?: ""
    }

    /** Converts the link through PreviewCoroutine on Dispatchers.IO, in that coroutine's own scope. */
    private suspend fun convert(url: HttpUrl): NodeResult =
        withContext(Dispatchers.IO) { PreviewCoroutine(url, this@MainActivity, this).fetchAndSavePreview() }

    // markwon and renderScreen are the entries of the compiled duplicates (MarkdownTextViewUpdater and
    // MainActivityContentLambda); the app renders Markdown with pipeline in ConvertScreen and draws
    // the logs with LogsScreen.
    @JvmField
    val markwon = MarkdownPipeline()

    fun renderScreen(onBack: () -> Unit, composer: Composer, changed: Int) {}

    companion object {
        /** Converts url as ConvertScreen does, for HistoryLoadCoroutine, and writes the result into its states. */
        @JvmStatic
        fun loadUrl(
            activity: MainActivity,
            errorState: unnamed.MutableState,
            loadingState: unnamed.MutableState,
            contentState: unnamed.MutableState,
            authorState: unnamed.MutableState,
            snippetState: unnamed.MutableState,
            threadState: unnamed.MutableState,
            url: String
        ) {
            val link = url.toHttpUrlOrNull()
            if (link == null) {
                errorState.setValue("Please enter or share a valid HTTP or HTTPS website link.")
                return
            }
            // Loading is raised and the old error cleared before the launch, so the caller's UI
            // shows progress at once.
            loadingState.setValue(true)
            errorState.setValue("")
            // The coroutine runs in the activity's lifecycleScope and is cancelled when the
            // activity is destroyed. It is not tracked by conversionJob.
            activity.lifecycleScope.launch {
                try {
                    val result = activity.convert(link)
                    contentState.setValue(result.markdown)
                    threadState.setValue(result.content)
                    // As for a saved entry, the Markdown already holds author and text.
                    authorState.setValue("")
                    snippetState.setValue("")
                } catch (e: CancellationException) {
                    // Cancellation is rethrown, so a cancelled load writes no error message, while
                    // the finally block still clears loading.
                    throw e
                } catch (e: Exception) {
                    // Any other failure, from the network or from PreviewCoroutine, becomes the
                    // error text, with a fallback when the exception has no message.
                    errorState.setValue(e.message ?: "Conversion failed.")
                } finally {
                    loadingState.setValue(false)
                }
            }
        }
    }

    @Composable
    fun MainApp(themeState: MutableState<String>) {
        // sharedLink and historyMarkdown live here, above NavHost, because the convert
        // destination's plain remembered states are dropped when it leaves composition. Keeping
        // them here lets ConvertScreen show an opened history entry again after a trip to another
        // tab.
        val navController = rememberNavController()
        val sharedLink = remember { mutableStateOf("") }
        val historyMarkdown = remember { mutableStateOf<String?>(null) }
        val incomingText = inputState.value

        // A newly shared text switches to the converter and is handed over once.
        LaunchedEffect(incomingText) {
            if (incomingText.isNotEmpty()) {
                // Clearing the history entry is required because ConvertScreen's effect checks
                // historyMarkdown first and would otherwise show the old entry instead of
                // converting.
                historyMarkdown.value = null
                sharedLink.value = incomingText
                // Resetting to "" consumes the text, so later recompositions do nothing and the
                // same link can be shared again.
                inputState.value = ""
                // A share at launch can arrive before NavHost has set its graph; the start
                // destination is "convert" then anyway.
                if (navController.currentBackStackEntry != null) {
                    // launchSingleTop keeps a second convert entry from being pushed when convert
                    // is already on top.
                    navController.navigate("convert") { launchSingleTop = true }
                }
            }
        }

        Scaffold(
            bottomBar = {
                val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
                NavigationBar {
                    NavigationBarItem(
                        selected = currentRoute == "convert",
                        onClick = { navController.navigate("convert") { launchSingleTop = true } },
                        icon = { Icon(Icons.Default.Home, contentDescription = null) },
                        label = { Text("Convert") }
                    )
                    NavigationBarItem(
                        selected = currentRoute == "history",
                        onClick = { navController.navigate("history") { launchSingleTop = true } },
                        icon = { Icon(Icons.Default.List, contentDescription = null) },
                        label = { Text("History") }
                    )
                    NavigationBarItem(
                        selected = currentRoute == "settings",
                        onClick = { navController.navigate("settings") { launchSingleTop = true } },
                        icon = { Icon(Icons.Default.Settings, contentDescription = null) },
                        label = { Text("Settings") }
                    )
                }
            }
        ) { innerPadding ->
            NavHost(
                navController = navController,
                startDestination = "convert",
                modifier = Modifier.padding(innerPadding)
            ) {
                // ConvertScreen receives the link and the entry as plain values.
                // onSharedTextHandled clears sharedLink so that returning to this route does not
                // convert the same link again.
                composable("convert") {
                    ConvertScreen(
                        sharedText = sharedLink.value,
                        historyMarkdown = historyMarkdown.value,
                        onShare = { text ->
                            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                                // A plain-text ACTION_SEND wrapped in a chooser hands the Markdown
                                // to any app that accepts shared text.
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, text)
                            }
                            startActivity(Intent.createChooser(sendIntent, null))
                        },
                        onSharedTextHandled = { sharedLink.value = "" }
                    )
                }
                composable("history") {
                    // Opening an entry sets historyMarkdown before navigating, so the convert
                    // destination's effect sees it on its first run.
                    HistoryScreen(onOpen = { markdown ->
                        historyMarkdown.value = markdown
                        navController.navigate("convert") { launchSingleTop = true }
                    })
                }
                composable("settings") {
                    // onBack pops one entry and returns to whichever route opened settings.
                    SettingsScreen(
                        themeState = themeState,
                        onBack = { navController.popBackStack() },
                        onViewLogs = { navController.navigate("logs") }
                    )
                }
                composable("logs") {
                    LogsScreen(onBack = { navController.popBackStack() })
                }
            }
        }
    }

    @Composable
    fun ConvertScreen(
        sharedText: String,
        historyMarkdown: String?,
        onShare: (String) -> Unit,
        onSharedTextHandled: () -> Unit
    ) {
        val isLoading = remember { mutableStateOf(false) }
        val markdown = remember { mutableStateOf("") }
        val errorMessage = remember { mutableStateOf("") }
        val showRaw = remember { mutableStateOf(false) }
        val linkInput = remember { mutableStateOf("") }
        val warning = remember { mutableStateOf("") }
        val thread = remember { mutableStateOf<ThreadContent?>(null) }

        // Each call first resets the result states and cancels the previous conversionJob, so only
        // the newest conversion is left running and the screen starts from a blank result.
        fun startConversion(text: String) {
            showRaw.value = false
            conversionJob?.cancel()
            isLoading.value = false
            markdown.value = ""
            warning.value = ""
            thread.value = null
            val url = Regex("https?://\\S+")
                .findAll(text)
                .mapNotNull { it.value.toHttpUrlOrNull() }
                .firstOrNull()
            // Text with no parsable link only sets the error, and isLoading stays false from the
            // reset above.
            if (url == null) {
                errorMessage.value = "Please enter or share a valid HTTP or HTTPS website link."
                return
            }
            isLoading.value = true
            errorMessage.value = ""
            // Only the host is logged, not the full link.
            AppLogger.log("INFO", "Converting link from ${url.host}")
            // The job is launched on lifecycleScope, not on a composition scope, so the
            // DisposableEffect below is what stops it when the screen leaves.
            conversionJob = lifecycleScope.launch {
                try {
                    // PreviewCoroutine tells an X/Twitter status link from a web page, converts
                    // it and saves it in history.
                    val result = convert(url)
                    markdown.value = result.markdown
                    warning.value = result.threadHint
                    thread.value = result.content
                } catch (e: CancellationException) {
                    // Cancellation is rethrown, so a cancelled conversion shows no error, while
                    // finally still clears the spinner.
                    throw e
                } catch (e: Exception) {
                    errorMessage.value = e.message ?: "Conversion failed."
                } finally {
                    isLoading.value = false
                }
            }
        }

        // Keyed on Unit, this registers once each time the screen enters composition and cancels
        // any running conversion when it leaves, for example on switching to History.
        DisposableEffect(Unit) {
            onDispose { conversionJob?.cancel() }
        }

        // Keyed on both inputs, this runs again when either changes and on every return to this
        // route. A history entry takes precedence. Otherwise a non-empty shared link is copied
        // into the input field and converted, then cleared through onSharedTextHandled so it is
        // not converted twice.
        LaunchedEffect(sharedText, historyMarkdown) {
            if (historyMarkdown != null) {
                showRaw.value = false
                thread.value = null
                warning.value = ""
                errorMessage.value = ""
                markdown.value = historyMarkdown
            } else if (sharedText.isNotEmpty()) {
                linkInput.value = sharedText
                startConversion(sharedText)
                onSharedTextHandled()
            }
        }

        // The body shows one of three states, checked in order: a spinner while loading, the
        // result once markdown is non-empty, or the link form with any error.
        Column(
            modifier = Modifier.fillMaxSize().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Social Thread Markdown",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(Modifier.height(20.dp))
            if (isLoading.value) {
                Spacer(Modifier.height(50.dp))
                CircularProgressIndicator()
                Spacer(Modifier.height(10.dp))
                Text("Converting link to Markdown...")
                Text(
                    "Note: To unroll a full thread, please share the LAST tweet of the thread.",
                    modifier = Modifier.padding(top = 10.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            } else if (markdown.value.isNotEmpty()) {
                // Clearing markdown switches the screen back to the link form, and linkInput is
                // kept so the last link can be edited.
                TextButton(onClick = {
                    markdown.value = ""
                    thread.value = null
                    warning.value = ""
                    errorMessage.value = ""
                    showRaw.value = false
                }) {
                    Text("Convert Another Link")
                }
                if (warning.value.isNotEmpty()) {
                    Text(
                        warning.value,
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    Button(
                        onClick = { showRaw.value = false },
                        modifier = Modifier.padding(end = 8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (!showRaw.value) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.secondary
                        )
                    ) {
                        Text("Preview")
                    }
                    Button(
                        onClick = { showRaw.value = true },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (showRaw.value) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.secondary
                        )
                    ) {
                        Text("Raw Markdown")
                    }
                }
                Spacer(Modifier.height(12.dp))
                // weight gives the preview or the editor all the height left over by the buttons
                // above and the share button below.
                Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    if (showRaw.value) {
                        // Edits in raw mode write straight to markdown, so both the preview and
                        // Share Markdown use the edited text.
                        OutlinedTextField(
                            value = markdown.value,
                            onValueChange = { markdown.value = it },
                            modifier = Modifier.fillMaxSize(),
                            textStyle = LocalTextStyle.current.copy(fontFamily = FontFamily.Monospace)
                        )
                    } else {
                        // The color is read during composition and passed to the TextView, which
                        // does not follow the Compose theme by itself.
                        val textColor = MaterialTheme.colorScheme.onSurface.toArgb()
                        Box(
                            modifier = Modifier.fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(8.dp)
                        ) {
                            // The TextView is created once. update runs again when markdown.value,
                            // which it reads, changes, and setMarkdown then renders the whole text
                            // anew.
                            AndroidView(
                                factory = { context -> TextView(context) },
                                update = { textView ->
                                    textView.setTextColor(textColor)
                                    pipeline.setMarkdown(textView, markdown.value)
                                }
                            )
                        }
                    }
                }
                // The link preview card is shown only for web page conversions, as thread is null
                // for tweets and history entries.
                if (!showRaw.value) {
                    // includeImages is reread from prefs on each recomposition, so a change made
                    // in Settings applies the next time this screen composes.
                    thread.value?.let { content ->
                        ThreadPreview(content, settingsManager.prefs.getBoolean("includeImages", true))
                    }
                }
                Spacer(Modifier.height(16.dp))
                Button(
                    onClick = { onShare(markdown.value) },
                    modifier = Modifier.fillMaxWidth().height(50.dp)
                ) {
                    Text("Share Markdown")
                }
            } else {
                Spacer(Modifier.height(50.dp))
                // errorMessage doubles as the prompt: when empty, the instructions show in the
                // normal color, and when non-empty, the error shows in the error color.
                Text(
                    errorMessage.value.ifEmpty {
                        "Share a website or X/Twitter link with this app, or paste a link below:"
                    },
                    color = if (errorMessage.value.isNotEmpty()) MaterialTheme.colorScheme.error
                    else MaterialTheme.colorScheme.onSurface
                )
                Spacer(Modifier.height(20.dp))
                OutlinedTextField(
                    value = linkInput.value,
                    onValueChange = { linkInput.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Link") },
                    placeholder = { Text("Paste a link") }
                )
                Spacer(Modifier.height(10.dp))
                // The button passes the field text to the same startConversion used for shared
                // links, so pasted text may have words around the link.
                Button(onClick = { startConversion(linkInput.value) }) {
                    Text("Convert to Markdown")
                }
                Text(
                    "For a full X/Twitter thread, share its last tweet.",
                    modifier = Modifier.padding(top = 12.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    @Composable
    fun HistoryScreen(onOpen: (String) -> Unit) {
        // The list starts empty and is filled by the effect below, so "No history yet." can show
        // until loading finishes.
        val history = remember { mutableStateOf<List<HistoryEntry>>(emptyList()) }
        // selectionMode uses rememberSaveable while selectedIds uses remember, so after a
        // configuration change selection mode stays on with nothing selected.
        val selectionMode = rememberSaveable { mutableStateOf(false) }
        val selectedIds = remember { mutableStateOf<Set<String>>(emptySet()) }
        // A non-null value opens the confirmation dialog and holds the ids to delete. clearAll
        // decides whether confirming calls clear() or delete(ids).
        val pendingDelete = remember { mutableStateOf<Set<String>?>(null) }
        val clearAll = remember { mutableStateOf(false) }
        val isDeleting = remember { mutableStateOf(false) }
        val errorMessage = remember { mutableStateOf("") }
        val scope = rememberCoroutineScope()

        fun toggleSelection(id: String) {
            // Set minus and plus return new sets, and assigning the new set is what triggers
            // recomposition.
            selectedIds.value = if (selectedIds.value.contains(id)) selectedIds.value - id else selectedIds.value + id
        }

        // History is read on Dispatchers.IO each time the screen enters composition. A failure
        // leaves the list empty and shows the message.
        LaunchedEffect(Unit) {
            try {
                history.value = withContext(Dispatchers.IO) { historyManager.getHistory() }
            } catch (e: Exception) {
                errorMessage.value = e.message ?: "Could not load history."
            }
        }

        // While selecting, back leaves selection mode instead of popping the route. During a
        // delete this handler is off.
        BackHandler(enabled = selectionMode.value && !isDeleting.value) {
            selectionMode.value = false
            selectedIds.value = emptySet()
        }

        if (pendingDelete.value != null) {
            // Dismissing by tapping outside or pressing back is ignored while a delete is running.
            AlertDialog(
                onDismissRequest = {
                    if (!isDeleting.value) {
                        pendingDelete.value = null
                    }
                },
                confirmButton = {
                    TextButton(
                        enabled = !isDeleting.value,
                        onClick = {
                            pendingDelete.value?.let { ids ->
                                scope.launch {
                                    // The flag disables both dialog buttons and dismissal until
                                    // the work below ends.
                                    isDeleting.value = true
                                    try {
                                        withContext(Dispatchers.IO) {
                                            // The delete or clear runs on IO, inside the try, so a
                                            // storage error lands in errorMessage instead of
                                            // crashing.
                                            if (clearAll.value) historyManager.clear() else historyManager.delete(ids)
                                        }
                                        // The list is reloaded from historyManager rather than
                                        // filtered locally, so it shows what storage now holds.
                                        history.value = withContext(Dispatchers.IO) { historyManager.getHistory() }
                                        selectedIds.value = emptySet()
                                        selectionMode.value = false
                                    } catch (e: Exception) {
                                        errorMessage.value = e.message ?: "Could not delete history."
                                    } finally {
                                        // The dialog closes on success and on failure. On failure
                                        // the selection and selection mode are kept, so the user
                                        // can try again.
                                        isDeleting.value = false
                                        pendingDelete.value = null
                                    }
                                }
                            }
                        }
                    ) {
                        Text("Delete")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { pendingDelete.value = null }, enabled = !isDeleting.value) {
                        Text("Cancel")
                    }
                },
                title = {
                    Text(if (clearAll.value) "Clear all history?" else "Delete selected items?")
                },
                text = {
                    Text("${pendingDelete.value?.size ?: 0} item(s) will be deleted.")
                }
            )
        }

        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("History", style = MaterialTheme.typography.headlineMedium)
                // Select appears only when there are entries, and toggling it always starts with
                // an empty selection.
                if (history.value.isNotEmpty()) {
                    TextButton(onClick = {
                        selectionMode.value = !selectionMode.value
                        selectedIds.value = emptySet()
                    }) {
                        Text(if (selectionMode.value) "Cancel" else "Select")
                    }
                }
            }
            if (selectionMode.value) {
                Text("${selectedIds.value.size} selected", style = MaterialTheme.typography.titleSmall)
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // Compares counts: with 3 entries and 3 selected, the button reads Deselect
                    // All and empties the set. With 2 of 3 selected, it selects all 3 ids.
                    TextButton(onClick = {
                        selectedIds.value = if (selectedIds.value.size == history.value.size) emptySet()
                        else history.value.map { it.id }.toSet()
                    }) {
                        Text(if (selectedIds.value.size == history.value.size) "Deselect All" else "Select All")
                    }
                    // clearAll is reset so the dialog deletes only the chosen ids, even after an
                    // earlier Clear All was cancelled.
                    TextButton(
                        onClick = {
                            clearAll.value = false
                            pendingDelete.value = selectedIds.value
                        },
                        enabled = selectedIds.value.isNotEmpty()
                    ) {
                        Text("Delete (${selectedIds.value.size})")
                    }
                }
            } else {
                if (history.value.isNotEmpty()) {
                    // Clear All fills pendingDelete with every id, which gives the dialog its
                    // count, but confirming calls clear() rather than delete.
                    TextButton(onClick = {
                        clearAll.value = true
                        pendingDelete.value = history.value.map { it.id }.toSet()
                    }) {
                        Text("Clear All")
                    }
                }
            }
            if (errorMessage.value.isNotEmpty()) {
                Text(errorMessage.value, color = MaterialTheme.colorScheme.error)
            }
            Spacer(Modifier.height(10.dp))
            if (history.value.isEmpty()) {
                Text("No history yet.")
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // In selection mode a click toggles the row. Otherwise an entry with
                    // fullMarkdown goes to onOpen, and one whose fullMarkdown is null writes
                    // originalUrl to inputState, which MainApp's effect picks up to navigate to
                    // convert and start the conversion.
                    items(history.value) { entry ->
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clickable {
                                    // A row saved without Markdown is converted again from its link,
                                    // the way a shared link is.
                                    if (selectionMode.value) toggleSelection(entry.id)
                                    else entry.fullMarkdown?.let(onOpen) ?: run { inputState.value = entry.originalUrl }
                                }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (selectionMode.value) {
                                Checkbox(
                                    checked = selectedIds.value.contains(entry.id),
                                    onCheckedChange = { toggleSelection(entry.id) }
                                )
                            }
                            // Each row shows the snippet on a single line, cut with an ellipsis
                            // when it is too wide.
                            Text(entry.textSnippet, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun LogsScreen(onBack: () -> Unit) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Application Logs", style = MaterialTheme.typography.headlineSmall)
                // Clear calls AppLogger.clear(), and the list below reads AppLogger.buffer
                // directly when it composes.
                TextButton(onClick = { AppLogger.clear() }) {
                    Text("Clear")
                }
            }
            Spacer(Modifier.height(10.dp))
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Each buffered line is shown as it is, one row per line.
                items(AppLogger.buffer) { line ->
                    Text(line, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    @Composable
    fun SettingsScreen(themeState: MutableState<String>, onBack: () -> Unit, onViewLogs: () -> Unit) {
        // Each option is seeded from prefs once when the screen composes, with true as the default
        // for switches and "" for the text fields. After that, each control updates its local
        // state and prefs together.
        val prefs = settingsManager.prefs
        val includeSourceLink = remember { mutableStateOf(prefs.getBoolean("includeOriginalLink", true)) }
        val includeUsername = remember { mutableStateOf(prefs.getBoolean("includeUsername", true)) }
        val includeDate = remember { mutableStateOf(prefs.getBoolean("includeDate", true)) }
        val saveFullOffline = remember { mutableStateOf(prefs.getBoolean("saveFullOffline", true)) }
        val includeImages = remember { mutableStateOf(prefs.getBoolean("includeImages", true)) }
        val textPrefix = remember { mutableStateOf(prefs.getString("textPrefix", "") ?: "") }
        val textSuffix = remember { mutableStateOf(prefs.getString("textSuffix", "") ?: "") }

        Column(
            modifier = Modifier.fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text("Settings", style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(20.dp))
            Text(
                "Content Formatting",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Include source link", modifier = Modifier.weight(1f))
                // Each switch writes its preference at once with apply, which saves
                // asynchronously; the keys must match those PreviewCoroutine and ConvertScreen
                // read, e.g. "includeImages".
                Switch(checked = includeSourceLink.value, onCheckedChange = {
                    includeSourceLink.value = it
                    prefs.edit().putBoolean("includeOriginalLink", it).apply()
                })
            }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Include username header (X/Twitter)", modifier = Modifier.weight(1f))
                Switch(checked = includeUsername.value, onCheckedChange = {
                    includeUsername.value = it
                    prefs.edit().putBoolean("includeUsername", it).apply()
                })
            }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Include tweet date (X/Twitter)", modifier = Modifier.weight(1f))
                Switch(checked = includeDate.value, onCheckedChange = {
                    includeDate.value = it
                    prefs.edit().putBoolean("includeDate", it).apply()
                })
            }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Save Full Content Offline", modifier = Modifier.weight(1f))
                Switch(checked = saveFullOffline.value, onCheckedChange = {
                    saveFullOffline.value = it
                    prefs.edit().putBoolean("saveFullOffline", it).apply()
                })
            }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Include images", modifier = Modifier.weight(1f))
                Switch(checked = includeImages.value, onCheckedChange = {
                    includeImages.value = it
                    prefs.edit().putBoolean("includeImages", it).apply()
                })
            }
            Spacer(Modifier.height(16.dp))
            Text(
                "Text Adjustments",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
            // The prefix field is only editable while the username header is enabled.
            OutlinedTextField(
                value = textPrefix.value,
                onValueChange = {
                    textPrefix.value = it
                    prefs.edit().putString("textPrefix", it).apply()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = includeUsername.value,
                label = { Text("Text prefix") }
            )
            Spacer(Modifier.height(8.dp))
            // The suffix is saved on every keystroke, like the prefix, and stays editable
            // regardless of the username switch.
            OutlinedTextField(
                value = textSuffix.value,
                onValueChange = {
                    textSuffix.value = it
                    prefs.edit().putString("textSuffix", it).apply()
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Text suffix") }
            )
            Spacer(Modifier.height(16.dp))
            Text(
                "App Theme",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Choosing a theme writes the shared themeState, so onCreate's MaterialTheme
                // switches colors immediately, and stores the name under "appTheme" for the next
                // launch.
                listOf("Dark", "Light", "System").forEach { option ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = themeState.value == option,
                            onClick = {
                                themeState.value = option
                                prefs.edit().putString("appTheme", option).apply()
                            }
                        )
                        Text(option, modifier = Modifier.padding(start = 4.dp))
                    }
                }
            }
            Spacer(Modifier.height(24.dp))
            // onViewLogs pushes the logs route on top of settings, so back from logs returns here.
            OutlinedButton(onClick = onViewLogs, modifier = Modifier.fillMaxWidth()) {
                Text("View Logs")
            }
            Spacer(Modifier.height(12.dp))
            HorizontalDivider()
            Spacer(Modifier.height(16.dp))
            // Back pops settings off the stack, just as the system back key does.
            Button(
                onClick = onBack,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary)
            ) {
                Text("Back")
            }
        }
    }

    /**
     * Walks a self-reply chain upward from tweetId, appends each fetched response object to unroll
     * and returns a copy, newest first. For example, if C replies to B and B replies to A, all by
     * the same author, and A replies to nobody, the result is [C, B, A]. The walk stops at 100
     * items, at an id already collected, at a reply to another user, at a tweet with no parent, or
     * at a 404 for a parent.
     */
    suspend fun fetchThread(tweetId: String, unroll: MutableList<JSONObject>): List<JSONObject> {
        // Cancellation is checked only here, before each request, not during the blocking execute
        // call.
        coroutineContext.ensureActive()
        // The cap of 100 bounds both the number of requests and the recursion depth.
        if (unroll.size >= 100) return unroll.toList()
        // An id already in the list ends the walk, so a chain that loops back does not recurse
        // forever. Every collected item must hold a tweet object with an id, or getJSONObject
        // throws.
        if (unroll.any { it.getJSONObject("tweet").getString("id") == tweetId }) return unroll.toList()

        val apiUrl = "https://api.fxtwitter.com/status/$tweetId"
        AppLogger.log("DEBUG", "API Request -> GET $apiUrl")

        // execute blocks the calling thread, so callers must run off the main thread. use closes
        // the response on every return and throw.
        httpClient.newCall(Request.Builder().url(apiUrl).build()).execute().use { response ->
            if (!response.isSuccessful) {
                // A 404 for the first tweet is an error, but a 404 for a parent ends the walk with
                // the tweets already fetched.
                if (response.code == 404) {
                    if (unroll.isEmpty()) {
                        AppLogger.log("ERROR", "API Response Failed -> Tweet not found (404)")
                        throw Exception("Tweet not found")
                    } else {
                        AppLogger.log("DEBUG", "Parent tweet ($tweetId) not found (404). Stopping unroll.")
                        return unroll.toList()
                    }
                } else {
                    // Any other non-success code, such as 500, throws and discards the tweets
                    // already collected.
                    val e = Exception("Network error: ${response.code}")
                    AppLogger.log("ERROR", "API Response Failed -> ${e.message}")
                    throw e
                }
            }

            // body.string reads the whole response into memory. Malformed JSON or a missing tweet
            // object throws JSONException.
            val body = response.body ?: throw Exception("Empty response")
            val json = body.string()
            AppLogger.log("DEBUG", "API Response Received for $tweetId")
            val tweetData = JSONObject(json)
            val tweetObj = tweetData.getJSONObject("tweet")
            // The whole response object is stored, not just the tweet, which is why the duplicate
            // check reads tweet.id from each item.
            unroll.add(tweetData)

            // Both checks are needed because a key that is present with a JSON null value would
            // pass has alone.
            if (tweetObj.has("replying_to_status") && !tweetObj.isNull("replying_to_status")) {
                val parentId = tweetObj.getString("replying_to_status")
                if (tweetObj.has("replying_to") && !tweetObj.isNull("replying_to")) {
                    val parentUser = tweetObj.getString("replying_to")
                    // Only a reply to the same screen_name is followed. A reply to someone else,
                    // or one whose replying_to is absent or null, ends the thread here.
                    if (parentUser == tweetObj.getJSONObject("author").getString("screen_name")) {
                        AppLogger.log("DEBUG", "Found parent tweet ($parentId) in thread. Fetching parent...")
                        // The recursion passes the same list, so every level appends to one shared
                        // result.
                        return fetchThread(parentId, unroll)
                    } else {
                        AppLogger.log("DEBUG", "Parent tweet ($parentId) belongs to a different user (@$parentUser). Stopping unroll.")
                    }
                }
            }
            // Reached when the tweet is not a reply or its parent was not followed.
            AppLogger.log("DEBUG", "Finished collecting thread (Total: ${unroll.size})")
            return unroll.toList()
        }
    }
}
