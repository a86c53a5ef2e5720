/*
 * Models a named entry with a list of AnimatorFactory bounds, an optional continuation and a
 * marked flag, on top of the annotations, tags and optional flag kept by AnimatorFactory.
 * Rendering writes only the name. Equality and hashing cover the name, bounds, continuation and
 * flag together with the base class state. withAnnotations makes a copy with new annotations, tags
 * and optional flag.
 */
package d7

import D0.HashUtils
import S.StringHashUtils
import java.util.Collections
import kotlin.reflect.KClass

public class CalendarEventsInteractor(
    public val name: String,
    bounds: List<AnimatorFactory>,
    public val continuation: AuthenticateContinuation?,
    public val isMarked: Boolean,
    isOptional: Boolean,
    annotations: List<ActivityFilter>,
    tags: Map<KClass<*>, Any>
) : AnimatorFactory(annotations, Collections.unmodifiableMap(LinkedHashMap(tags)), isOptional) {
    public val bounds: List<AnimatorFactory> = bounds

    public override fun appendTo(out: FetchCounterpartyRolesContinuation): FetchCounterpartyRolesContinuation
{
        out.append(this.name, false)
        return out
    }

    public override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        else
        {
            // The continuation is compared by identity, not with equals.
            return other != null
                    && this.javaClass == other.javaClass
                    && super.equals(other)
                    && this.name == ((other as CalendarEventsInteractor).name)
                    && this.bounds == (other.bounds)
                    && this.continuation === (other.continuation)
                    && this.isMarked == (other.isMarked)
        }
    }

    public override fun hashCode(): Int
    {
        return (HashUtils.mix(
            StringHashUtils.mix(super.hashCode() * 31, 31, this.name),
            31,
            this.bounds
        ) + (this.continuation?.hashCode() ?: 0))
            .toInt() * 31 + this.isMarked.hashCode()
    }

    public override fun withAnnotations(
        annotations: List<ActivityFilter>,
        tags: Map<KClass<*>, Any>,
        isOptional: Boolean
    ): AnimatorFactory
    {
        var list1 = this.bounds
        // Example: bounds [defaultBound, X] become [X], while a single bound is kept as it is,
        // even when it is defaultBound.
        if (list1.size != 1)
        {
            // Drop the default bound when other bounds are present
            val filtered = ArrayList<AnimatorFactory>()
            for (item in list1)
            {
                if (item != SignersViewModel.defaultBound)
                {
                    filtered.add(item)
                }
            }
            list1 = filtered
        }
        return CalendarEventsInteractor(this.name, list1, this.continuation, this.isMarked, isOptional, annotations, tags)
    }

    public companion object
{
        public val defaultBounds: List<AnimatorFactory>
        public val javaLangObject: AnnotationAction = AnnotationAction("java.lang", "Object")

        init
        {
            defaultBounds = listOf(SignersViewModel.defaultBound)
        }
    }
}
