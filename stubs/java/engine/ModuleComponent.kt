// Stand-in for the analytics SDK ("zennonix") core's per-module component; the crash module only
// holds it.
package engine

interface ModuleComponent
