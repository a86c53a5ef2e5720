/*
 * Reads XML as a closeable iterator of xmlutil event types.
 */
package xml.reader

import java.io.Closeable
import nl.adaptivity.xmlutil.EventType

interface XmlEventReader : Closeable, Iterator<EventType>
