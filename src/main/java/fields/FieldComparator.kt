package fields

import com.zoho.sign.sdk.editor.model.DomainFieldModel

/**
 * Orders the editor's field-type list by each type's position; types without a position go last.
 */
internal class FieldComparator : Comparator<DomainFieldModel> {
    override fun compare(first: DomainFieldModel, second: DomainFieldModel): Int =
        (first.fieldTypePosition ?: Int.MAX_VALUE).compareTo(second.fieldTypePosition ?: Int.MAX_VALUE)
}
