package com.raltelor.mcremote.infra

/**
 * Where the current parameter values came from: the defaults, the controller or a file.
 */
enum class ParametersSource {
    Default, Station, File
}
