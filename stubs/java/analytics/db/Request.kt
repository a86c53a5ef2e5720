// Stand-in for the analytics SDK ("zennonix") core's database request type, which the core's database
// handle (analytics.db.Mapper) maps; nothing in the app makes one.
package analytics.db

interface Request
