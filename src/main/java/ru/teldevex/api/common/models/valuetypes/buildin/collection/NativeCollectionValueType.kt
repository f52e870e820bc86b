/*
 * Gives the Array and Map types one shared implementation class.
 */
package ru.teldevex.api.common.models.valuetypes.buildin.collection

import ru.teldevex.api.common.models.valuetypes.buildin.NativeValueType
import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure

/**
 * Abstraction for collection types (Map or Array).
 */
interface NativeCollectionValueType : NativeValueType {

    /**
     * Both ArrayValue and MapValue inherit this without overriding it.
     */
    override val classForTypeImplementation: Class<RawJsonFieldStructure>
        get() = RawJsonFieldStructure::class.java
}
