/* Stand-in for kotlin-reflect's annotation argument visitor types, under their short names. */
package Bj

interface m_2 {
    fun b()

    fun o(classId: Ij.b_2, name: Ij.e_2): m_2

    fun v(name: Ij.e_2, enumClassId: Ij.b_2, enumEntryName: Ij.e_2)

    fun w(name: Ij.e_2): n_2

    fun x(name: Ij.e_2, value: Any?)

    fun z(name: Ij.e_2, value: Nj.f_2)
}

interface d_2 : m_2

interface n_2
