/*
 * Loads a device-specific parameter tree from a raw JSON resource and builds a visible copy that
 * holds only parameters unlocked by stored passwords. It also tracks navigation, edits, and value
 * import and export over that tree. init must run first: it clears all state, parses the tree for
 * the chosen device type, marks password-matched parameters, and builds visibleParameters, which
 * currentParameterTree starts as. Navigation keeps an ordered map of opened categories to their
 * indexes, and the current list is rebuilt by walking those indexes down from visibleParameters.
 * Defaults, device values and file export use the full tree, while search, file import and
 * navigation use the visible copy.
 */
package com.raltelor.mcremote.infra

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.raltelor.mcremote.R
import com.raltelor.mcremote.ui.main.DeviceConfigApp
import com.raltelor.mcremote.ui.main.DeviceType
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import com.raltelor.mcremote.ui.parameters.models.IParameterTreeElement
import com.raltelor.mcremote.ui.parameters.models.ParameterCategory
import com.raltelor.mcremote.ui.parameters.models.ParameterDeserializer
import java.io.File
import java.io.InputStream
import java.lang.reflect.Type
import java.util.SortedMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * All state lives in this one instance's fields, so every caller shares the same navigation
 * position, edit list and listeners.
 */
@Singleton
class ParameterTreeUtil @Inject constructor() : IParameterTreeUtil {

    private val context: Context = DeviceConfigApp.appContext

    /**
     * Full parsed tree, replaced by init; its top level is parsed as a list of ParameterCategory.
     */
    private var parameterTree: MutableList<IParameterTreeElement> = mutableListOf()

    /**
     * mutableMapOf keeps insertion order, so keys run from the outermost opened category inward,
     * and each value is that category's index in its parent list. For example {A=2, B=0} makes the
     * current list visibleParameters[2].parameters[0].parameters.
     */
    private var parameterTreeStack = mutableMapOf<IParameterTreeElement, Int>()

    /**
     * Holds new ParameterCategory objects that contain only visible parameters, but the
     * BaseParameter objects are the same ones held in parameterTree, so a value saved through one
     * list shows in the other.
     */
    private val visibleParameters = mutableListOf<IParameterTreeElement>()

    /**
     * One callback per view model type, and the first registration for a type is the one kept.
     */
    private val fileLoadedListener = mutableMapOf<Type, (String?) -> Unit>()

    override var currentParameterTree: List<IParameterTreeElement> = listOf()
        private set

    /**
     * The most recently edited parameter is kept at index 0.
     */
    override var editedParameters = mutableListOf<BaseParameter<*>>()
        private set

    override var currentDeviceType = DeviceType.ED200
        private set

    override var parametersSource: ParametersSource = ParametersSource.Default

    /**
     * A fresh "Root" category is prepended on every read, so the result has one more entry than
     * the stack.
     */
    override val breadcrumbs: List<IParameterTreeElement>
        get() {
            val categories =
                    parameterTreeStack.keys.toMutableList().also {
                        it.add(0, ParameterCategory().apply { name = "Root" })
                    }
            return categories.toList()
        }

    /**
     * State is cleared before parsing because setVisibleParameters only appends and skips entries
     * already present, so leftovers from a previous device would survive.
     */
    fun init(deviceType: DeviceType = DeviceType.ED200) {
        parameterTreeStack = mutableMapOf()
        editedParameters = mutableListOf()
        parametersSource = ParametersSource.Default
        currentDeviceType = deviceType
        parameterTree.clear()
        visibleParameters.clear()
        parameterTree = getTree()
        setParametersPasswords()
    }

    /**
     * Removing before inserting at the front moves a re-edited parameter to the head instead of
     * listing it twice; contains and remove rely on the parameter's equals.
     */
    override fun addParameterEdited(parameter: BaseParameter<*>) {
        if (editedParameters.contains(parameter)) {
            editedParameters.remove(parameter)
        }
        // The parameter at address 58 is never tracked as edited
        if (parameter.address.toInt() != 58) {
            editedParameters.add(0, parameter)
        }
    }

    /**
     * The edit list is always emptied; only with the flag are the parameters in the full tree
     * reset to defaults and the source set back to Default.
     */
    override fun resetEditedParameters(resetParametersToDefault: Boolean) {
        editedParameters = mutableListOf()
        if (resetParametersToDefault) {
            resetEditedParameters(parameterTree)
            parametersSource = ParametersSource.Default
        }
    }

    override fun resetListeners() {
        fileLoadedListener.clear()
    }

    /**
     * A later callback for a type that is already registered is ignored until resetListeners
     * clears the map.
     */
    override fun registerCallbacks(viewModelType: Type, callback: (String?) -> Unit) {
        if (!fileLoadedListener.containsKey(viewModelType)) {
            fileLoadedListener[viewModelType] = callback
        }
    }

    /**
     * getParameterCategories records categories as its recursion unwinds, so indexes runs
     * innermost-first and reversed gives root-first order. For a parameter in
     * visible[1].parameters[3], the indexes are [3, 1], reversed to [1, 3]. navigateUp(0) empties
     * the stack first, so each index is applied to the list that the previous step opened.
     */
    override fun navigateTo(parameter: BaseParameter<*>) {
        val indexes: MutableMap<IParameterTreeElement, Int> = mutableMapOf()
        getParameterCategories(parameter, indexes)

        navigateUp(0)
        indexes.values.reversed().forEach { navigateTo(it) }
    }

    /**
     * The index refers to currentParameterTree, and only categories are opened. After the category
     * is recorded, the current list is rebuilt from visibleParameters by following every stored
     * index in order. An index out of range throws.
     */
    override fun navigateTo(index: Int) {
        when (currentParameterTree[index]) {
            is ParameterCategory -> {
                parameterTreeStack[currentParameterTree[index]] = index
                currentParameterTree = visibleParameters.toMutableList()
                for (i in parameterTreeStack.values) {
                    currentParameterTree = (currentParameterTree[i] as ParameterCategory).parameters
                }
                parameterTreeStack.keys.forEach { (it as ParameterCategory).isLast = false }
            }
            else -> {}
        }
    }

    /**
     * Replaces the stack with the parameter's category path, root first, without changing
     * currentParameterTree; unlike breadcrumbs, the result has no Root entry.
     */
    override fun setParameterBreadcrumbs(parameter: BaseParameter<*>): List<IParameterTreeElement> {
        val indexes: MutableMap<IParameterTreeElement, Int> = mutableMapOf()
        getParameterCategories(parameter, indexes)

        parameterTreeStack.clear()
        // Keys come from indexes itself, so each lookup finds a value.
        indexes.keys.reversed().forEach { parameterTreeStack[it] = indexes[it]!! }
        return parameterTreeStack.keys.toList()
    }

    /**
     * Keeps only the first `position` opened categories. For example, with 3 on the stack,
     * position 1 removes entries 1 and 2. A position at or beyond the size returns early and
     * leaves currentParameterTree unchanged.
     */
    override fun navigateUp(position: Int) {
        // The keys are copied before removal so that parameters[i] still follows the original
        // order while entries are removed.
        val parameters = parameterTreeStack.keys.toList()

        if (position >= parameterTreeStack.size) return
        for (i in position..(parameterTreeStack.size - 1)) {
            parameterTreeStack.remove(parameters[i])
        }
        if (parameterTreeStack.size > 0) {
            currentParameterTree = visibleParameters
            for (i in parameterTreeStack.values) {
                currentParameterTree = (currentParameterTree[i] as ParameterCategory).parameters
            }
        } else {
            currentParameterTree = visibleParameters
        }
    }

    /**
     * At the root the stack stays empty, but currentParameterTree is still reset to
     * visibleParameters.
     */
    override fun navigateUp() {
        if (parameterTreeStack.size > 0) {
            parameterTreeStack.remove(parameterTreeStack.keys.last())
        }
        if (parameterTreeStack.size > 0) {
            currentParameterTree = visibleParameters
            for (i in parameterTreeStack.values) {
                currentParameterTree = (currentParameterTree[i] as ParameterCategory).parameters
            }
        } else {
            currentParameterTree = visibleParameters
        }
    }

    /**
     * Accepts only a password from the companion list that is not yet stored; an unknown or
     * already-stored password returns false. On success, the parameters it unlocks are marked, and
     * newly visible ones are appended to visibleParameters.
     */
    override fun addParameters(password: String): Boolean {
        val storedPasswords = savedPasswords().toMutableList()
        if (passwords.contains(password) && !storedPasswords.contains(password)) {
            storedPasswords.add(password)

            val shared = context.getSharedPreferences("com.raltelor.mcremote.prefs", Context.MODE_PRIVATE)
            if (shared != null) {
                with(shared.edit()) {
                    // clear() wipes every key in this preferences file before the password set is
                    // written back, and commit() writes synchronously.
                    clear()
                    putStringSet("passwords", storedPasswords.toSet())
                    commit()
                }
                setParametersPassword(listOf(password))
                setVisibleParameters()
                return true
            }
        }
        return false
    }

    /**
     * Maps each password in the companion list to whether it is in the stored set.
     */
    override fun getPasswordsValidation(): Map<String, Boolean> {
        val result = mutableMapOf<String, Boolean>()
        val storedPasswords = savedPasswords()
        passwords.forEach { result[it] = storedPasswords.contains(it) }
        return result
    }

    /**
     * Writes one "uniqueName = value" line with CRLF for every parameter in the full tree into the
     * app's external files directory, adding the .mpparams extension. Any exception, including a
     * null directory hitting !!, gives false.
     */
    override fun saveToFile(fileName: String): Boolean {
        try {
            val file = File(context.getExternalFilesDir(null)!!.absolutePath, "$fileName.mpparams")
            val values = getParametersValues().joinToString("")
            values.replace(',', ' ')
            file.writeText(values)
            return true
        } catch (e: Exception) {}
        return false
    }

    /**
     * Every parameter is reset to its default first, so any parameter the file does not mention
     * ends at its default. Each line must split on '=' into exactly two parts, and the value must
     * parse as a Short. For example, "a = 12" gives name "a" and value 12. Only visible parameters
     * are looked up, and the result is true if any saveValue succeeded.
     */
    override fun readFromFile(filePath: String): Boolean {
        try {
            resetEditedParameters(true)
            var result = false
            File(filePath).readLines(Charsets.UTF_8).forEach {
                val nameAndValue = it.split('=')
                if (nameAndValue.size == 2) {
                    val uniqueName = nameAndValue[0].trim()
                    val value = nameAndValue[1].trim()
                    val parameter = searchParametersByUniqueName(visibleParameters, uniqueName)
                    if (parameter != null) {
                        if (uniqueName.isNotEmpty() && value.toShortOrNull() != null) {
                            val saved = parameter.saveValue(value.toShort())
                            result = saved || result
                            if (saved && parameter.isEdited) {
                                addParameterEdited(parameter)
                            }
                        }
                    }
                }
            }
            // Listeners receive the last path segment on success and null otherwise; an exception
            // skips them and returns false.
            val fileName =
                    if (result) {
                        filePath.split('/').last()
                    } else {
                        null
                    }
            fileLoadedListener.values.forEach { it.invoke(fileName) }
            return result
        } catch (e: Exception) {}
        return false
    }

    /**
     * Values are keyed by parameter address and applied across the full tree.
     */
    override fun setParametersValues(values: Map<Byte, Short>) {
        setParametersValues(values, parameterTree)
    }

    /**
     * Results are ordered by score, highest first; the toMap step keeps that order, and parameters
     * scoring 0 or less are dropped. Categories are never returned.
     */
    override fun searchParameters(searchString: String): List<IParameterTreeElement> {
        return searchParameters(mutableMapOf(), visibleParameters, searchString)
                .toList()
                .sortedByDescending { it.second }
                .toMap()
                .keys
                .toList()
    }

    /**
     * Byte comparison is signed, so an address byte of 0x80 or above counts as negative and is
     * never bigger than a positive address.
     */
    override fun searchParametersBiggerThan(address: Byte): List<BaseParameter<*>> {
        return searchParametersBiggerThan(address, mutableListOf(), parameterTree)
    }

    /**
     * Groups every parameter in the full tree under a word address, with keys in signed Byte
     * order.
     */
    override fun getParametersByWordAddress(): SortedMap<Byte, MutableList<BaseParameter<*>>> {
        return getParametersByWordAddress(parameterTree, sortedMapOf())
    }

    private fun getParametersByWordAddress(
            parameterTree: List<IParameterTreeElement>,
            result: SortedMap<Byte, MutableList<BaseParameter<*>>>
    ): SortedMap<Byte, MutableList<BaseParameter<*>>> {
        parameterTree.forEach {
            when (it) {
                is BaseParameter<*> -> {
                    // A negative wordAddress means there is none, so the parameter is grouped
                    // under its own address. For example, wordAddress -1 with address 10 goes
                    // under key 10.
                    var wordAddress = if (it.wordAddress >= 0) it.wordAddress else it.address
                    if (!result.containsKey(wordAddress)) {
                        result[wordAddress] = mutableListOf()
                    }
                    result[wordAddress]?.add(it)
                }
                is ParameterCategory -> getParametersByWordAddress(it.parameters, result)
            }
        }
        return result
    }

    /**
     * Only visible parameters take a value. The raw value goes through getValueFromAddress before
     * saveValue, and the parameter is tracked as edited only when the save succeeds and isEdited
     * is set.
     */
    private fun setParametersValues(
            values: Map<Byte, Short>,
            parameterTree: List<IParameterTreeElement>
    ) {
        parameterTree.forEach {
            if (it is BaseParameter<*>) {
                if (values.containsKey(it.address) && it.isVisible) {
                    val value = values[it.address]!!
                    if (it.saveValue(it.getValueFromAddress(value.toInt()).toShort()) && it.isEdited &&
                                    it.address.toInt() != 58
                    ) {
                        addParameterEdited(it)
                    }
                }
            }
            if (it is ParameterCategory) {
                setParametersValues(values, it.parameters)
            }
        }
    }

    private fun searchParametersBiggerThan(
            address: Byte,
            result: MutableList<BaseParameter<*>>,
            parameterTree: List<IParameterTreeElement>
    ): List<BaseParameter<*>> {
        parameterTree.forEach {
            when (it) {
                is ParameterCategory -> searchParametersBiggerThan(address, result, it.parameters)
                is BaseParameter<*> -> {
                    if (it.address > address) {
                        result.add(it)
                    }
                }
            }
        }
        return result
    }

    /**
     * Every element that is not a BaseParameter is cast to ParameterCategory; any other element
     * type throws ClassCastException.
     */
    private fun resetEditedParameters(parameterTree: List<IParameterTreeElement>) {
        parameterTree.forEach {
            if (it is BaseParameter<*>) {
                it.isEdited = false
                it.resetToDefault()
            } else {
                resetEditedParameters((it as ParameterCategory).parameters)
            }
        }
    }

    /**
     * Returns the stored password set, or an empty set when the preferences object is null;
     * addParameters copies it into a new list before adding to it.
     */
    private fun savedPasswords(): Set<String> {
        val defaultSet = mutableSetOf<String>()
        val shared = context.getSharedPreferences("com.raltelor.mcremote.prefs", Context.MODE_PRIVATE)
        if (shared != null) {
            return shared.getStringSet("passwords", defaultSet)!!
        }
        return emptySet()
    }

    private fun searchParameters(
            result: MutableMap<BaseParameter<*>, Int>,
            parametersTree: List<IParameterTreeElement>,
            searchString: String
    ): Map<BaseParameter<*>, Int> {
        parametersTree.forEach {
            if (it is BaseParameter<*>) {
                val searchValue = it.getSearchValue(searchString)
                if (searchValue > 0) {
                    result[it] = searchValue
                }
            } else if (it is ParameterCategory) {
                searchParameters(result, it.parameters, searchString)
            }
        }
        return result
    }

    /**
     * The search is depth-first in list order, so the first parameter with a matching uniqueName
     * wins.
     */
    private fun searchParametersByUniqueName(
            parametersTree: List<IParameterTreeElement>,
            uniqueName: String
    ): BaseParameter<*>? {
        parametersTree.forEach {
            if (it is BaseParameter<*>) {
                if (it.uniqueName == uniqueName) {
                    return it
                }
            }
            if (it is ParameterCategory) {
                val baseParameter = searchParametersByUniqueName(it.parameters, uniqueName)
                if (baseParameter != null) {
                    return baseParameter
                }
            }
        }
        return null
    }

    /**
     * This only sets isPasswordEntered to true and never clears it; by default it walks the full
     * tree.
     */
    private fun setParametersPassword(
            passwords: List<String>,
            parameterTree: List<IParameterTreeElement> = this.parameterTree
    ) {
        parameterTree.forEach {
            if (it is BaseParameter<*>) {
                if (passwords.contains(it.password)) {
                    it.isPasswordEntered = true
                }
            } else {
                setParametersPassword(passwords, (it as ParameterCategory).parameters)
            }
        }
    }

    /**
     * Copies visible content into result. Categories are matched by name within each level, so a
     * rerun after unlocking reuses the existing copies and appends only parameters that are
     * missing, at the end of their list. Two same-named categories at one level merge into one
     * copy, and a category with no visible descendant gets no copy.
     */
    private fun setVisibleParameters(
            result: MutableList<IParameterTreeElement> = visibleParameters,
            parameterTree: List<IParameterTreeElement> = this.parameterTree
    ) {
        parameterTree.forEach {
            if (it is BaseParameter<*> && it.isVisible) {
                if (!result.contains(it)) {
                    result.add(it)
                }
            }
            if (it is ParameterCategory && hasVisibleParameters(it)) {
                var newCategory = result.firstOrNull { p -> p.name == it.name }
                if (newCategory == null) {
                    newCategory = ParameterCategory().apply {
                        name = it.name
                        parameters = mutableListOf()
                    }
                    result.add(newCategory)
                }
                // The cast works for categories created here, whose parameters list was set to a
                // mutableListOf.
                setVisibleParameters((newCategory as ParameterCategory).parameters as MutableList<IParameterTreeElement>, it.parameters)
            }
        }
    }

    /**
     * Looks through nested categories at any depth and stops at the first visible parameter.
     */
    private fun hasVisibleParameters(category: ParameterCategory): Boolean {
        category.parameters.forEach {
            if (it is ParameterCategory) {
                if (hasVisibleParameters(it)) {
                    return true
                }
            }
            if (it is BaseParameter<*> && it.isVisible) {
                return true
            }
        }
        return false
    }

    /**
     * init relies on this order: passwords are marked before visibility is computed, then the root
     * list is shown.
     */
    private fun setParametersPasswords() {
        setParametersPassword(savedPasswords().toList())
        setVisibleParameters()
        currentParameterTree = visibleParameters
    }

    /**
     * Reads the whole raw resource as text. ParameterDeserializer handles each
     * IParameterTreeElement, while the top level is read as a list of ParameterCategory.
     */
    private fun getTree(): MutableList<IParameterTreeElement> {
        val inputStream: InputStream = context.resources.openRawResource(getJsonResource())
        val json = inputStream.bufferedReader().use { it.readText() }

        val gson =
                GsonBuilder()
                        .registerTypeAdapter(IParameterTreeElement::class.java, ParameterDeserializer())
                        .setPrettyPrinting()
                        .create()
        val collectionType = object : TypeToken<List<ParameterCategory>>() {}.getType()
        return gson.fromJson(json, collectionType)
    }

    /**
     * Any device type other than P4C and ED200 uses the mc200 resource.
     */
    private fun getJsonResource() =
            when (currentDeviceType) {
                DeviceType.P4C -> R.raw.p4c
                DeviceType.ED200 -> R.raw.ed200
                else -> R.raw.mc200
            }

    /**
     * Walks the full tree depth-first, so lines follow tree order; the default arguments start at
     * the full tree with an empty list.
     */
    private fun getParametersValues(
            result: MutableList<String> = mutableListOf(),
            parameterTree: List<IParameterTreeElement> = this.parameterTree
    ): List<String> {
        parameterTree.forEach { parameter ->
            when (parameter) {
                is BaseParameter<*> -> {
                    result.add("${parameter.uniqueName} = ${parameter.value}\r\n")
                }
                else -> {
                    getParametersValues(result, (parameter as ParameterCategory).parameters)
                }
            }
        }
        return result
    }

    /**
     * Searches the visible copy by equality. When a category contains the target, the category is
     * stored with its index in its parent list while the recursion unwinds, so result is
     * innermost-first. A parameter at the top level returns true with an empty map, and a missing
     * parameter returns false.
     */
    private fun getParameterCategories(
            parameter: BaseParameter<*>,
            result: MutableMap<IParameterTreeElement, Int>,
            parameterTree: List<IParameterTreeElement> = visibleParameters
    ): Boolean {
        parameterTree.forEach {
            if (it is BaseParameter<*>) {
                if (it == parameter) {
                    return true
                }
            } else if (getParameterCategories(
                            parameter,
                            result,
                            (it as ParameterCategory).parameters
                    )
            ) {
                result[it] = parameterTree.indexOf(it)
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * These are the only passwords addParameters accepts, and getPasswordsValidation reports
         * each one.
         */
        val passwords = listOf("", "tech", "farmpoint")
    }
}
