/*
 * Function-type aliases: each name's digit counts its type parameters, result included.
 */
package unnamed

typealias Callback0<R> = () -> R
typealias Callback2<A, R> = (A) -> R
typealias Callback3<A, B, R> = (A, B) -> R
