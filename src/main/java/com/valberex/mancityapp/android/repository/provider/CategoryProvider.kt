/*
 * Keeps news and video categories in a local table and turns them into CategoryItem lists for the
 * UI. fetchCategories calls both category endpoints in parallel, flattens the responses into rows
 * and writes them through one replaceAll call. The load methods read stored rows for one group and
 * run that fetch only when none are stored. Rows are then regrouped by category name into items
 * and their subcategories.
 */
package com.valberex.mancityapp.android.repository.provider

import com.google.gson.Gson
import com.valberex.mancityapp.android.modelapi.ada.AdaCategoryItem
import com.valberex.mancityapp.android.modelui.category.CategoryItem
import com.valberex.mancityapp.android.modelui.category.CollectionLink
import com.valberex.mancityapp.android.modelui.category.ContentParams
import com.valberex.mancityapp.android.modelui.category.ContentPath
import com.valberex.mancityapp.android.modelui.category.SubcategoryItem
import com.valberex.mancityapp.android.repository.database.dao.CategoryDao
import com.valberex.mancityapp.android.repository.database.model.CategoryEntity
import com.valberex.mancityapp.android.repository.service.McClient
import com.cyralin.utils.doAsyncResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryProvider : KoinComponent {

    private val categoryDao: CategoryDao by inject()
    private val gson: Gson by inject()

    private fun saveCategories(
        newsCategories: List<AdaCategoryItem>,
        videoCategories: List<AdaCategoryItem>
    ): List<CategoryEntity> {
        // News rows come before video rows in the list given to replaceAll. The result is read
        // back with getAll, so it reflects what the DAO holds after the write across both groups.
        categoryDao.replaceAll(
            newsCategories.toCategoryEntities("news") + videoCategories.toCategoryEntities("video")
        )
        return categoryDao.getAll()
    }

    private fun List<AdaCategoryItem>.toCategoryEntities(group: String): List<CategoryEntity> {
        val subcategories = arrayListOf<CategoryEntity>()

        // A category without subcategories gives one row with an empty subcategoryName. A category
        // with subcategories gives one row per subcategory and none for itself, taking name and
        // language from the parent but type, params and urls from the subcategory. For example,
        // category A with x and y yields rows (A,x) and (A,y).
        forEach {
            if (it.subcategories.isEmpty()) {
                subcategories.add(
                    CategoryEntity(
                        id = null,
                        group = group,
                        categoryName = it.name,
                        categoryLanguage = it.componentParams?.lang,
                        subcategoryName = "",
                        componentType = it.componentType.name,
                        componentParams = gson.toJson(it.componentParams) ?: "",
                        urls = it.urls
                    )
                )
            } else {
                it.subcategories.forEach { subcategory ->
                    subcategories.add(
                        CategoryEntity(
                            id = null,
                            group = group,
                            categoryName = it.name,
                            categoryLanguage = it.componentParams?.lang,
                            subcategoryName = subcategory.name,
                            componentType = subcategory.componentType.name,
                            componentParams = gson.toJson(subcategory.componentParams) ?: "",
                            urls = subcategory.urls
                        )
                    )
                }
            }
        }

        return subcategories
    }

    /**
     * The receiver row supplies the item's name, language and top-level content path, built with
     * true as the last argument. Each passed subcategory row gets its own path, built with false.
     */
    private fun CategoryEntity.toCategoryItem(subcategories: List<CategoryEntity>): CategoryItem {
        val categoryName = categoryName
        val categoryLang = categoryLanguage

        val translatedSubcategories = subcategories.map { entitySubcategory ->
            SubcategoryItem(
                name = entitySubcategory.subcategoryName,
                language = entitySubcategory.categoryLanguage,
                contentPath = ContentPath.createPath(
                    gson.fromJson(entitySubcategory.componentParams, ContentParams::class.java),
                    entitySubcategory.componentType,
                    false
                )
            )
        }

        val contentPath = ContentPath.createPath(
            gson.fromJson(componentParams, ContentParams::class.java),
            componentType,
            true
        )

        return CategoryItem(
            name = categoryName,
            language = categoryLang,
            subcategories = translatedSubcategories,
            contentPath = contentPath
        )
    }

    // Falls back to fetching from the API when no categories are stored locally.
    private fun Single<List<CategoryEntity>>.mapCategories(): Single<List<CategoryItem>> =
        subscribeOn(Schedulers.io())
            .filter { it.isNotEmpty() }
            .switchIfEmpty(fetchCategories().flatMap { this@mapCategories })
            .map { categories ->
                val listEngines = categories.distinctBy { category -> category.categoryName }

                // distinctBy keeps the first row per category name, in DAO order, as the source of
                // the item itself. The subcategories are every row with that name and a non-empty
                // subcategoryName. Rows (A,""), (B,x) and (B,y) give A with no subcategories and B
                // with x and y, where B's own path comes from row (B,x).
                return@map listEngines.map { engine ->
                    val subcategories =
                        categories.filter { it.categoryName == engine.categoryName && it.subcategoryName.isNotEmpty() }

                    return@map engine.toCategoryItem(
                        subcategories = subcategories
                    )
                }
            }

    private fun fetchNewsCategories(): Single<List<AdaCategoryItem>> {
        return McClient().getCategoryApi().getNewsCategories()
            .subscribeOn(Schedulers.io())
    }

    private fun fetchVideoCategories(): Single<List<AdaCategoryItem>> {
        return McClient().getCategoryApi().getVideoCategories()
            .subscribeOn(Schedulers.io())
    }

    /**
     * zip waits for both responses. If either call fails, the result fails and saveCategories
     * never runs, so the stored rows stay as they were.
     */
    fun fetchCategories(): Single<List<CategoryEntity>> =
        Single.zip(fetchNewsCategories(), fetchVideoCategories(), { news, video ->
            saveCategories(
                news,
                video
            )
        })
            .subscribeOn(Schedulers.io())

    fun getCategoryCount(): Int = categoryDao.count()

    fun getCollectionLink(link: String): CollectionLink? =
        doAsyncResult { findCollectionLink(link) }.get()

    /**
     * Returns null when no stored row matches the link. For a category stored without
     * subcategories, the subcategory field is an empty string.
     */
    private fun findCollectionLink(link: String): CollectionLink? =
        categoryDao.getByLink(link)?.let { entity ->
            CollectionLink(
                group = entity.group,
                category = entity.categoryName,
                subcategory = entity.subcategoryName
            )
        }

    /**
     * On an empty table, the same DAO query is subscribed again after saving. That second read is
     * not filtered, so an empty fetch yields an empty list rather than another fetch.
     */
    fun loadNewsCategories(): Single<List<CategoryItem>> {
        return categoryDao.getCategoriesByGroup("news")
            .mapCategories()
    }

    fun loadVideoCategories(): Single<List<CategoryItem>> {
        return categoryDao.getCategoriesByGroup("video")
            .mapCategories()
    }
}
