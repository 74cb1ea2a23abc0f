// Stands in for Nitro Modules' RecyclableView: a hybrid view that can be reused for another component instance.
package viewrecycling

interface RecyclableView
