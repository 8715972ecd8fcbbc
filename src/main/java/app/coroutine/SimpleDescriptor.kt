package app.coroutine

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The descriptor of a value serialized as a single string: its serial name and the STRING kind.
 */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class SimpleDescriptor(serialName: String) :
    SerialDescriptor by PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)
