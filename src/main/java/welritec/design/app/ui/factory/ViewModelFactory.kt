/*
 * Builds the view models a ViewModelProvider asks for, handing each one the MainRepository given
 * at construction so that every screen using this factory shares that repository.
 */
package welritec.design.app.ui.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import welritec.design.app.data.repositories.MainRepository
import welritec.design.app.ui.viewmodel.MainViewModel

class ViewModelFactory (private val repository: MainRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Both branches build a MainViewModel over the same repository, cast to the requested T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return when (modelClass) {
            MainViewModel::class.java -> {
                MainViewModel(repository) as T
            }

            else -> {
                MainViewModel(repository) as T
            }
        }
    }
}
