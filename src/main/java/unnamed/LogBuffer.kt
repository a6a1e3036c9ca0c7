package unnamed

import androidx.compose.runtime.mutableStateListOf

/** The list of log lines; backed by snapshot state, so a screen that lists it follows its changes. */
class LogBuffer : MutableList<String> by mutableStateListOf()
