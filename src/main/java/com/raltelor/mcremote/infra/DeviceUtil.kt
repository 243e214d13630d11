/*
 * Talks to one FTDI USB serial device through the D2XX driver to read and write 16-bit parameter
 * words, singly or as a whole table. connect opens the first enumerated device and configures the
 * line; every other operation first checks the shared irDevice and gives up with null or false
 * when it is not open. Outgoing frames are built from hex templates by hexStringToByteArray, which
 * inverts every byte and sets an XOR checksum, and incoming bytes are inverted back before they
 * are checked. Both write paths send data behind an "AA 01 0B 10" frame, then send an "AA 01 0B
 * 18" frame and pause, read the values back, and send the closing "AA 02" frame only on a match.
 */
package com.raltelor.mcremote.infra

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ftdi.j2xx.D2xxManager
import com.ftdi.j2xx.FT_Device
import com.raltelor.mcremote.ui.main.DeviceConfigApp
import com.raltelor.mcremote.ui.parameters.models.BaseParameter
import java.util.BitSet
import java.util.SortedMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.experimental.inv
import kotlin.experimental.xor
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Bridge to physical device using FT_Device library
 */
@Singleton
class DeviceUtil @Inject constructor() : IDeviceUtil {
    /**
     * Obtained in connect and used only there, to enumerate and open devices.
     */
    private var d2xxManager: D2xxManager? = null
    /**
     * Resolved when the singleton is built; the !! throws if the application context has not been
     * set by then.
     */
    private val context: Context = DeviceConfigApp.appContext!!

    /**
     * Starts as a never-opened placeholder, so isIrDeviceOpen is false until connect replaces it
     * with a handle from openByIndex.
     */
    private var irDevice = FT_Device(context, null, null, null)

    /**
     * Set true only at the end of a successful connect, and false by disconnect and by each failed
     * open. LiveData.value may only be assigned on the main thread, so connect and disconnect
     * belong there.
     */
    private val deviceConnected = MutableLiveData(false)

    override fun isDeviceConnected(): MutableLiveData<Boolean> {
        return deviceConnected
    }

    override fun disconnect() {
        // The open device is closed; with an unopened FT_Device, every operation returns early until
        // connect succeeds.
        irDevice.close()
        irDevice = FT_Device(context, null, null, null)
        isDeviceConnected().value = false
    }

    /**
     * Only index 0 is opened, with a 1000 ms read timeout, so the fixed-length reads in
     * getParameter return even when fewer bytes arrive.
     */
    override fun connect(): Boolean {
        try {
            d2xxManager = D2xxManager.getInstance(context)

            val devCount = d2xxManager!!.createDeviceInfoList(context)
            if (devCount == 0) {
                return false
            }

            val devInfoList = Array(1) { D2xxManager.FtDeviceInfoListNode() }
            d2xxManager!!.getDeviceInfoList(devCount, devInfoList)

            // Checked after enumeration, so with an open handle a call still returns false once no
            // device is listed. The early true leaves deviceConnected as it was.
            if (isIrDeviceOpen()) {
                return true
            }

            val devParams = D2xxManager.DriverParameters()
            devParams.setReadTimeout(1000)
            irDevice = d2xxManager!!.openByIndex(context, 0, devParams)

            if (irDevice.isOpen) {
                // 1800 baud, 8 data bits, 2 stop bits, no parity and no flow control; the purges
                // empty the driver's transmit and receive buffers before the first command.
                irDevice.setBaudRate(1800)
                irDevice.setDataCharacteristics(
                    8,
                    2,
                    0
                )
                irDevice.setFlowControl(0, 0x0b, 0x0d)
                irDevice.purge(2)
                irDevice.purge(1)
                irDevice.restartInTask()
            } else {
                isDeviceConnected().value = false
                return false
            }
        } catch (e: D2xxManager.D2xxException) {
            Log.d("FTDI Chip", "Init exception $e.toString()")
            isDeviceConnected().value = false
            return false
        } catch (ex: Exception) {
            isDeviceConnected().value = false
            return false
        }

        isDeviceConnected().value = true
        return isDeviceConnected().value!!
    }

    /**
     * return parameter [address] value from flash
     */
    override fun getParameter(address: Byte, offset: Byte?, length: Byte?): Int? {
        // The read command carries the address in byte 2. Sent length plus four bytes are read,
        // and only the last four are decoded. Once inverted back, a valid reply is 0xAA, low byte,
        // high byte, then the XOR of the two. A short read leaves zero bytes, which invert to 0xFF
        // and fail the 0xAA test, giving null.
        try {
            if (!isIrDeviceOpen()) return null

            // Stale bytes would shift the fixed offsets the reply is decoded at.
            clearReadBuffer()
            val message = "AA 17 00 00 00 00"
            val sentMsgBytes = sendMessage(message, mapOf(2 to address)) ?: return null
            val readBufferSize = sentMsgBytes + 4

            val readBuffer = ByteArray(readBufferSize)
            irDevice.read(readBuffer, readBufferSize)
            val response = readBuffer.sliceArray(readBufferSize - 4 until readBufferSize).map {
                it.inv().toInt().and(0xFF)
            }

            return if (response[0] != 170 || ((response[1].xor(response[2])) != response[3])) {
                // value is incorrect, check response
                null
            } else {
                // The high byte is narrowed to Short before the add, so the word is sign-extended:
                // high 0xFF and low 0x01 give -255, not 65281.
                var responseValue = (response[2].shl(8).toShort() + response[1])

                // For a bit field only the field is returned: word 0x00EF, offset 4, length 2
                // shifts to 0x0E and masks with 3, giving 2.
                if (offset != null && length != null) {
                    responseValue = responseValue.shr(offset.toInt())

                    val power = 2.0.pow(length.toDouble())
                    responseValue = responseValue.and((power - 1).toInt())
                }

                responseValue

            }

        } catch (ex: D2xxManager.D2xxException) {
            Log.d("FTDI Chip", "Init exception$ex")
            return null
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * set parameter [address] to [value] in flash
     */
    override fun setParameter(address: Byte, value: Short, offset: Byte?, length: Byte?): Boolean {
        // For a bit field the current word is read first and only the field's bits are replaced,
        // so neighbouring fields are written back unchanged. If that read fails, nothing is sent.
        // The send results are ignored, so the read-back alone decides the result.
        var currentValue: Short = value
        if (!isIrDeviceOpen()) return false

        if (offset != null && length != null) {
            val currentDeviceValue = getParameter(address) ?: return false
            currentValue = getInlineValue(currentDeviceValue, value.toInt(), offset, length) ?: return false
        }

        val messageHeadMessage = "AA 01 0B 10 E2 F8"
        sendMessage(messageHeadMessage)
        // This overload places the high byte before the low byte, unlike batch packets, which
        // carry the low byte first.
        sendMessage("AA 16 00 00 00 00", address, currentValue)
        sendMessage("AA 01 0B 18 BD AF")
        runBlocking { delay(150) }

        // For a bit field the read-back is the field alone, so it is always compared with value.
        val newDeviceValue = getParameter(address, offset, length)
        if (newDeviceValue != value.toInt()) {
            return false
        } else {
            sendMessage("AA 02 00 00 00 02 00 00")
        }

        return true
    }

    /**
     * return a map of all parameters with values from flash
     */
    override fun getAllParams(singleAddresses: List<Byte>): SortedMap<Byte, Short>? {
        // Requests the whole table, blocks the calling thread for two seconds, then reads whatever
        // the driver has queued. The six-byte command at the front is dropped and the rest
        // inverted. The remaining frame must be 0xAA 0xAA, the count, one more byte, words high
        // byte first from index 4, a checksum word and a closing 0xAA 0xAA. Any mismatch or
        // exception yields null.
        val messageBytes = hexStringToByteArray("AA 18 00 00 00 18")

        val result = sortedMapOf<Byte, Short>()
        try {
            if (!isIrDeviceOpen()) return null

            clearReadBuffer()
            if (isIrDeviceOpen()) irDevice.write(messageBytes, messageBytes.size)
            runBlocking { delay(2000) }
            val readBuffer = ByteArray(255)

            if (!isIrDeviceOpen()) return null

            val numBytes = irDevice.queueStatus

            irDevice.read(readBuffer, numBytes)

            val response = readBuffer.sliceArray(messageBytes.size until numBytes).map {
                it.inv().toInt().and(0xFF)
            }

            val paramsCount = response.getOrNull(2) ?: return null
            // Words are read in whole groups of four plus four more. A count of 37 reads 4 + 36 =
            // 40 words; only indices 0 to 37 are kept, but all 40 enter the checksum.
            val firstPartLength = 4 + (4 * (paramsCount / 4))
            if (firstPartLength == 0) return null

            var checkXor = 0

            for (i in 0 until firstPartLength) {
                if (i * 2 + 4 >= response.size) return null
                // high byte of the parameter value, followed by the low byte
                val responseValue = (response[i * 2 + 4].shl(8).toShort() + response[i * 2 + 5])

                if (i <= paramsCount) result[i.toByte()] = responseValue.toShort()
                // Words are sign-extended Ints, but XOR leaves the upper bits equal to the sign of
                // the 16-bit result, so the total still compares correctly with the sign-extended
                // checksum word.
                checkXor = checkXor xor responseValue
            }

            // The checksum word sits just before the two closing bytes, high byte first.
            val receivedLrcLsb = (response[response.size - 4].shl(8).toShort() + response[response.size - 3])

            // case: response is not fully loaded
            if (response[0] != 170 || response[1] != 170 || response[response.size - 2] != 170 || response[response.size - 1] != 170) {
                return null
            }

            // if crc check is fail
            if (receivedLrcLsb != checkXor) return null


            // Each listed address costs its own round trip, replaces or adds to the table entry,
            // and a single failed read makes the whole call null.
            for (address in singleAddresses) {
                val register = getParameter(address) ?: return null
                result[address] = register.toShort()
            }


            return result
        } catch (ex: Exception) {
            return null
        }

    }

    /**
     * Send updated parameters to device and read new in flash
     */
    override fun setAllParams(
        parametersToSend: SortedMap<Byte, MutableList<BaseParameter<*>>>,
        singleAddresses: List<Byte>,
        editedParameters: List<BaseParameter<*>>
    ): Boolean {
        // Starts from a fresh copy of the device table, applies the edits, packs it into packets
        // and sends them, then rereads and checks only the edited addresses. A bit field with a
        // negative wordAddress is merged into the word at its own address here. Any other edit
        // replaces its entry, and bit fields with a non-negative wordAddress are merged later
        // while packing.
        if (!isIrDeviceOpen()) return false

        val deviceData = getAllParams(singleAddresses)

        if (deviceData != null) {
            editedParameters.forEach {
                if (it.valueOffset != null && it.valueLength != null && it.wordAddress < 0) {
                    deviceData[it.address] = getInlineValue(
                        deviceData[it.address]!!.toInt(),
                        it.numericValue.toInt(),
                        it.valueOffset!!,
                        it.valueLength!!
                    )!!
                } else {
                    deviceData[it.address] = it.numericValue
                }
            }

            // parametersToSend decides which words go out and which parameters make up each word;
            // deviceData supplies their values.
            val messagesToSend = getBatchMessages(parametersToSend, deviceData)

            if (!sendBatch(messagesToSend)) {
                return false
            } else {
                // read new flash
                sendMessage("AA 01 0B 18 BD AF")
                // Blocks for 500 ms, and the reread then waits another two seconds inside
                // getAllParams.
                runBlocking { delay(500) }

                val newDeviceData = getAllParams(singleAddresses) ?: return false
                // compare of elements that have been edited
                val editedAddresses = editedParameters.map { it.address }
                // Only edited addresses are compared, so differences at other addresses do not
                // fail the write.
                deviceData.forEach { (address, value) ->
                    if (editedAddresses.contains(address)) {
                        if (newDeviceData[address] != value) {
                            return false
                        }
                    }
                }

                sendMessage("AA 02 00 00 00 02 00 00")
            }
        } else {
            return false
        }
        return true
    }


    /** Insert new value to the old one
     * length - how many bits should be changed
     * offset - start of insert
     * oldValue - original value
     * NewValue - value to insert*/
    private fun getInlineValue(oldValue: Int, newValue: Int, offset: Byte, length: Byte): Short? {
        // The word goes in as two bytes, low byte first, so BitSet bit i is bit i of the 16-bit
        // value.
        val originalBits = BitSet.valueOf(
            byteArrayOf(
                (oldValue.and(0xFF)).toByte(),
                ((oldValue.shr(8)).and(0xFF)).toByte()
            )
        )
        // Marking the field first has no lasting effect, because the loop below sets or clears
        // every bit of it.
        originalBits.set(offset.toInt(), offset + length, true)

        // Character i of the reversed binary string is bit i of newValue, and bits at or above
        // length are dropped. For example, old 0x00FF, new 2, offset 4, length 2 clears bit 4 and
        // sets bit 5, giving 0x00EF.
        val newValueBits = newValue.toString(2).reversed()

        for (i in 0 until length.toInt()) {
            if (i < newValueBits.length && newValueBits[i] != '0') {
                originalBits.set(offset + i, true)
            } else {
                originalBits.set(offset + i, false)
            }
        }

        // convert the bits back to an integer
        var result: Int = 0
        // length() is one past the highest set bit, so every set bit is visited.
        for (i in 0 until originalBits.length()) {
            if (originalBits[i]) {
                result = result or (1 shl i)
            }
        }

        val last16Bits = result and 0x7fffffff

        // toShort keeps bits 0 to 15, dropping field bits placed at 16 or above. A result with bit
        // 15 set becomes negative, so 0x8001 gives -32767.
        return last16Bits.toShort()
    }

    /** generate list of messages to send to the device
     * */
    private fun getBatchMessages(
        parametersByAddress: SortedMap<Byte, MutableList<BaseParameter<*>>>,
        parameterValues: Map<Byte, Short>
    ): Map<Byte, ByteArray> {
        // Packs words into 27-byte packets. Key k goes to packet k / 12, slot k % 12, with
        // inverted low and high bytes at 2 + 2·slot and 3 + 2·slot; key 29 lands in packet 2 at
        // bytes 12 and 13. Byte 26 gets the XOR of the slot bytes written, still uninverted. Empty
        // slots keep the template's 0xFF and stay out of that XOR.
        val messages = mutableMapOf<Byte, ByteArray>()
        var lastPacketIndex: Byte = 2
        var batchBody = ByteArray(0)
        var checkSum: Byte = 0
        for (param in parametersByAddress) {
            val address = param.key % 12
            val messageAddressIndex = param.key / 12

            // Keys are sorted, so packet indices only rise. A packet's checksum can be stored as
            // soon as the next packet starts, because no later key returns to it.
            if (!messages.keys.contains(messageAddressIndex.toByte())) {
                messages[messageAddressIndex.toByte()] =
                    hexStringToByteArray("BB 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00" +
                            " 00 00 00 00 00 00 00 00 00")
                if (batchBody.size > 0) {
                    batchBody[batchBody.size - 1] = checkSum
                }
                batchBody = messages[messageAddressIndex.toByte()]!!
                checkSum = 0
            }
            val value =
                getWriteAllParameterValue(param.value, parameterValues)!!
            val low: Byte = value.toByte()
            val high: Byte = (value.toInt() shr 8).toByte()
            // low byte must be first in the send array
            batchBody[address * 2 + 2] = low.inv()
            batchBody[address * 2 + 3] =
                high.inv()
            checkSum = (checkSum.xor(batchBody[address * 2 + 2])).xor(batchBody[address * 2 + 3])

        }

        // last chunk data fix

        messages[lastPacketIndex]?.set(16, 0xAA.toByte())
        // When packet 2 exists, its bytes 16 and 17, which are slot 7, are set uninverted to 0xAA
        // and 0x55, and byte 26 is XORed with both. Without packet 2 the safe calls skip their
        // arguments and do nothing.
        messages[lastPacketIndex]?.set(17, 0x55.toByte())
        messages[lastPacketIndex]?.set(
            26,
            messages[lastPacketIndex]!![26].xor(messages[lastPacketIndex]!![16]).xor(messages[lastPacketIndex]!![17])
        )


        // Stores the checksum of the packet still open after the loop; the in-loop step only does
        // this for packets that are followed by another.
        batchBody[batchBody.size - 1] = checkSum

        return messages
    }

    /**
     * send generated messages to the device
     */
    private fun sendBatch(messagesToSend: Map<Byte, ByteArray>): Boolean {
        // mutableMapOf keeps insertion order, so packets go out by rising index. Each packet gets
        // byte 1 set to its inverted first address, which is 24 for packet 2, and its checksum
        // inverted. The arrays change in place, so a second pass over the same map would invert
        // the checksums back. Pauses are 300 ms, or 600 ms after packet 4.
        if (!isIrDeviceOpen()) return false

        for (msg in messagesToSend) {
            val messageHeadMessage = "AA 01 0B 10 E2 F8"
            sendMessage(messageHeadMessage)

            msg.value[1] = (12 * msg.key).toByte()
            msg.value[1] = msg.value[1].inv()
            msg.value[msg.value.size - 1] = msg.value.last().inv()

            if (isIrDeviceOpen()) {
                irDevice.write(msg.value, msg.value.size)
                if (msg.key != 4.toByte()) {
                    runBlocking { delay(300) }
                } else {
                    runBlocking { delay(600) }
                }
            } else {
                return false
            }
        }
        return true
    }

    /**
     * return all values inlined into one bytes
     * For example
     * Parameter A with address 0,offset 0, length 5,  and Parameter B with address 0, offset 5, length 5
     * return value for address 0 where Byte contain value of Parameter A in 0-5 bits
     * and value of Parameter B in 5-10 bits
     * */
    private fun getWriteAllParameterValue(parameters: List<BaseParameter<*>>, parameterValues: Map<Byte, Short>): Short? {
        // If a parameter's address has no entry, the previous parameter's value is reused. A bit
        // field with a non-negative wordAddress places the low valueLength bits of its value into
        // the running word; any other parameter replaces the whole word. With A = 3 and B = 2 from
        // above, the word goes 0 → 0x0003 → 0x0043.
        var result: Short = 0
        var currentParameterInput: Short = 0
        for (param in parameters) {
            if (parameterValues.containsKey(param.address)) currentParameterInput = parameterValues[param.address]!!
            if (param.valueOffset != null && param.valueLength != null && param.wordAddress >= 0) {
                result = getInlineValue(
                    result.toInt(),
                    currentParameterInput.toInt(),
                    param.valueOffset!!,
                    param.valueLength!!
                ) ?: return null
                continue
            }

            result = currentParameterInput

        }

        return result
    }


    /**
     * Delete read buffer from device
     */
    private fun clearReadBuffer() {
        // Drains exactly the count queueStatus reports, without waiting for more.
        if (isIrDeviceOpen()) {
            val numBytes = irDevice.queueStatus
            val readBuffer = ByteArray(numBytes)
            irDevice.read(readBuffer)
        }
    }


    /**
     * inputString e.g. "FF 00 55 65 B4 3B", result is changed string in ByteArray
     */
    private fun hexStringToByteArray(
        inputString: String,
        messageBits: Map<Int, Byte> = emptyMap()
    ): ByteArray {
        // Every byte is inverted. messageBits then overwrites chosen indices with inverted values,
        // and the last byte becomes the inverted XOR of the bytes between the first and last. For
        // example, "AA 17 00 00 00 00" with address 0x05 at index 2 has four middle bytes, so the
        // inversions cancel: 0x17 ^ 0x05 = 0x12, and the frame ends in 0xED.
        var checksum: Byte = 0
        val sentMessage = inputString.replace(" ", "")
        val size = sentMessage.length / 2
        val byteArr = ByteArray(size)
        var i = 0
        while (i < sentMessage.length) {
            val index = i / 2
            val hexStr = sentMessage.substring(i, i + 2)
            byteArr[index] = Integer.parseInt(hexStr, 16).toByte().inv()
            i += 2
        }

        messageBits.forEach { (index, value) ->
            byteArr[index] = value.inv()
        }

        byteArr.sliceArray(1 until size - 1).forEach { checksum = (checksum.xor(it)) }

        byteArr[size - 1] = checksum.inv()
        return byteArr
    }


    /**
     * Every I/O path checks this just before touching irDevice.
     */
    private fun isIrDeviceOpen(): Boolean {
        return irDevice.deviceInfo.description != null && irDevice.isOpen
    }

    /**
     * Sets bytes 2 to 5 directly: inverted address, high byte and low byte, then the inverted XOR
     * of bytes 1 to 4. For address 0x05 and value 0x1234 after command 0x16, the XOR is 0x35, sent
     * as 0xCA. Nothing is written when the device is closed.
     */
    private fun sendMessage(inputString: String, address: Byte, value: Short): Boolean {
        val bytes = hexStringToByteArray(inputString)
        bytes[2] = address.inv()
        bytes[3] = (value.toInt() shr 8).toByte().inv()
        bytes[4] = value.toByte().inv()

        val checkValue = (bytes[1].xor(bytes[2])).xor(bytes[3]).xor(bytes[4])
        bytes[5] = checkValue.inv()

        if (isIrDeviceOpen()) {
            irDevice.write(bytes, bytes.size)
            return true
        } else {
            return false
        }

    }

    /**
     * Returns the frame length, which getParameter uses to size its read, or null when nothing was
     * written.
     */
    private fun sendMessage(inputString: String, messageBits: Map<Int, Byte> = emptyMap()): Int? {

        val messageBytes = hexStringToByteArray(inputString, messageBits)
        if (sendMessage(messageBytes)) return messageBytes.size else return null
    }

    private fun sendMessage(messageBytes: ByteArray): Boolean {
        if (isIrDeviceOpen()) {
            irDevice.write(messageBytes, messageBytes.size)
            return true
        } else {
            return false
        }
    }


}
