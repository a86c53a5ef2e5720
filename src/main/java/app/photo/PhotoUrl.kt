/*
 * Holds no state, because imageUrl is a plain constructor parameter rather than a property.
 */
package app.photo

class PhotoUrl(imageUrl:String)
