// Stand-in for the analytics SDK ("zennonix") core's HTTP answer: status code and parsed body.
// Only the members the app calls.
package app.dbtasks

class ZennonixResponse<T>(val code: Int, val body: T?) {
    val isSuccess: Boolean get() = code in 200..299
}
