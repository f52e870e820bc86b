package ru.teldevex.api.resolver.models.raw

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.resolver.models.raw.mergers.RawJsonFieldStructureTypeStructureMerger
import ru.teldevex.api.resolver.utils.TypeStructureMerger

/**
 * Generalized class that used as a foundation for all classes that represents parsed schema json.
 * The class is wrapped by MergeableTypeStructure because it's merges a logic for merging structures with each other.
 *
 * @see ru.teldevex.api.common.models.structures.TypeStructure
 */
open class RawJsonStructure(

    /**
     * Name of the structure.
     */
    override val name: String,

    /**
     * Description of the element.
     */
    override val description: String?,

    /**
     * Commentary to type.
     */
    override val comment: String?

) : MergeableTypeStructure {

    /**
     * A plain structure accepts no parent type, so merging it as a descendant always fails.
     */
    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger? = null

    /**
     * Any structure can serve as a parent of a RawJsonFieldStructure; subclasses may override this
     * to merge differently.
     */
    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger? =
            RawJsonFieldStructureTypeStructureMerger(rawJsonFieldStructure, this)
}
