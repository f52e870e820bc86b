/*
 * Shared base for collection value types, giving implementors RawJsonFieldStructure as the default
 * implementation class unless they override it.
 */
package ru.teldevex.api.model.valuetypes.buildin.collection

import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.model.valuetypes.buildin.NativeValueType

interface NativeCollectionValueType : NativeValueType {

    override val classForTypeImplementation: Class<RawJsonFieldStructure>
        get() = RawJsonFieldStructure::class.java

}
