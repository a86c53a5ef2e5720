package app.viewmodel

import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import viewmodel.JalroTecViewModel

/**
 * Stores the drawing pad's recent colours and their pick counts in the SDK's database, as its one row
 * (the table is read back as a single record).
 */
class ColorSaveCoroutine(private val viewModel: JalroTecViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            viewModel.repository.database.recentColorsDao()
                .insert(DatabaseRecentColors(columnNo = 1, profileRecentColorMap = viewModel.recentColorMap))
        }
    }
}
